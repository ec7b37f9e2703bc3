/*
 * Builds a GoodsListController for the "goods/list" route on the view's list and passes every load
 * on to it. The tag comes from the launching intent's "intent_tag" extra. initList must run before
 * loadData, because the controller is only created there. Subclasses change only the layout
 * through createLayoutManager.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.NineSnapGoodsListView;

/**
 * The goods of a 9.9 entry's tag (r=goods/list&tag=), two to a row.
 */
public class NineGatherPresenterImpl implements NineGatherPresenter {
    protected final NineSnapGoodsListView view;
    private GoodsListController controller;

    public NineGatherPresenterImpl(NineSnapGoodsListView view) {
        this.view = view;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // The span count of 2 is what puts two goods in each row.
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @Override
    public void initList() {
        view.getRecyclerView().setLayoutManager(createLayoutManager());
        controller = new GoodsListController(view.getActivity(), view.getRecyclerView(), new GoodsListAdapter(), "goods/list")
                .states(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton())
                .swipe(view.getSwipeLayout())
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(), view.getFloatBtnNumCurrentView(),
                        view.getFloatBtnNumTotalView(), view.getFloatBtnToTopLayout());
        // The tag is set after the controller exists, so every later load carries it as a filter.
        controller.setParam("tag", view.getActivity().getIntent().getStringExtra("intent_tag"));
    }

    @Override
    public void loadData(int loadType) {
        // This throws a NullPointerException if initList has not run yet.
        controller.load(loadType);
    }
}
