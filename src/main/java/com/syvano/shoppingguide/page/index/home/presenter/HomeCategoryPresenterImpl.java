/*
 * Builds a GoodsListController for one home category, filtered by the category id, and reloads it
 * from the first page when the order bar changes. initList must run before initListener or
 * loadData, because both use the controller it creates.
 */
package com.syvano.shoppingguide.page.index.home.presenter;

import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.home.HomeCategoryView;
import com.syvano.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * A home category's goods, in the order the order bar picks.
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {
    private final HomeCategoryView view;
    private GoodsListController controller;

    public HomeCategoryPresenterImpl(HomeCategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Calls made before initList are dropped.
        if (controller != null) {
            controller.updatePosition(position);
        }
    }

    @Override
    public void initList() {
        controller = new GoodsListController(view.getHostActivity(), view.getRecyclerView(), new GoodsListAdapter(), "goods/list")
                .states(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton())
                .swipe(view.getSwipeLayout())
                .floatButton(view.getFloatBtn(), view.getFloatBtnNum(), view.getFloatNumCurrent(),
                        view.getFloatNumTotal(), view.getFloatBtnToTop());
        controller.setParam("cid", view.getCategoryId());
    }

    @Override
    public void initListener() {
        view.getOrderView().setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChange(int order) {
                // The new order replaces the old parameter and the list restarts from the first
                // page, so pages in the old order are not mixed in.
                controller.setParam("order", String.valueOf(order));
                controller.load(GoodsListController.LOAD_FIRST);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        controller.load(loadType);
    }
}
