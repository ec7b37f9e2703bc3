/*
 * Lists one 9.9 tab's goods through a GoodsListController on "goods/list", with the tab's id as
 * the "nine" parameter. Unlike the tag list, it has an empty view and no swipe layout, and it
 * finds the floating counter's text views inside the float button layout. loadData builds the list
 * when needed, so it may be called before initList.
 */
package com.syvano.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.GridLayoutManager;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.NineNewListView;

/**
 * A 9.9 tab's goods (r=goods/list&nine=), two to a row.
 */
public class NineNewListPresenterImpl implements NineNewListPresenter {
    private final NineNewListView view;
    private GoodsListController controller;

    public NineNewListPresenterImpl(NineNewListView view) {
        this.view = view;
    }

    @Override
    public void setPageNum(int position) {
        // A position given before initList is dropped, not stored, so it reaches the controller
        // only once the list exists.
        if (controller != null) {
            controller.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        view.getRecyclerView().setLayoutManager(new GridLayoutManager(view.getActivity(), 2));
        controller = new GoodsListController(view.getActivity(), view.getRecyclerView(), new GoodsListAdapter(), "goods/list")
                .states(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton())
                .empty(view.getScrollLayout().findViewById(R.id.relative_empty_base))
                .floatButton(view.getFloatBtnLayout(), view.getFloatBtnNumLayout(),
                        view.getFloatBtnLayout().findViewById(R.id.tv_float_btn_num_current),
                        view.getFloatBtnLayout().findViewById(R.id.tv_float_btn_num_total), view.getFloatBtnToTopLayout());
        // getId is an int, so it is sent as its decimal text; for example, tab id 12 is sent as
        // "12".
        controller.setParam("nine", String.valueOf(view.getTabBean().getId()));
    }

    @Override
    public void loadData(int loadType) {
        // Building the list here lets the first load come from a caller that has not run initList.
        if (controller == null) {
            initList();
        }
        controller.load(loadType);
    }
}
