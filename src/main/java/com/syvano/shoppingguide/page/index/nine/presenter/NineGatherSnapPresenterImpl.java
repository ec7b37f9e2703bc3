/*
 * Keeps the parent's controller, states and tag setup and swaps only the layout manager.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvano.shoppingguide.page.index.nine.NineSnapGoodsListView;

/**
 * The snap-up entry's goods, one to a row.
 */
public class NineGatherSnapPresenterImpl extends NineGatherPresenterImpl {
    public NineGatherSnapPresenterImpl(NineSnapGoodsListView view) {
        super(view);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // A vertical list replaces the two-span grid, so each row holds one item.
        return new LinearLayoutManager(view.getActivity());
    }
}
