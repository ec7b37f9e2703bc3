/*
 * Builds one GoodsListController for a rush-buy round's list view. It wires the controller to the
 * view's loading, error, empty, swipe and float-button views and sets the round parameter.
 * initData must run before loadData, which hands every load to that controller.
 */
package com.syvano.shoppingguide.page.index.ddq.presenter;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqNewListView;

/**
 * A round's goods (r=goods/list&round=), with the empty view when the round has none.
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private final IndexDdqNewListView view;
    private GoodsListController controller;

    public IndexDdqListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        if (controller != null) {
            controller.updatePosition(position);
        }
    }

    @Override
    public void initData() {
        controller = new GoodsListController(view.getHostActivity(), view.getRecyclerView(), new GoodsListAdapter(), "goods/list")
                .states(view.getLinearLoading(), view.getLinearErrorReload(), view.getBtnErrorReload())
                .empty(view.getEmptyLayout())
                .swipe(view.getSwipeToLoadLayout())
                .floatButton(view.getFloatButtonLayout(), view.getFloatNumLayout(),
                        view.getFloatButtonLayout().findViewById(R.id.tv_float_btn_num_current),
                        view.getFloatButtonLayout().findViewById(R.id.tv_float_btn_num_total),
                        view.getFloatToTopLayout());
        // The round is sent as the display value from the round bean the view holds.
        controller.setParam("round", view.getRoundBean().getRound_show());
    }

    @Override
    public void loadData(int loadType) {
        controller.load(loadType);
    }
}
