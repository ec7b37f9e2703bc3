/*
 * Drives the pick tab's goods list through one GoodsListController and opens URLs with a view
 * intent. The first loadData builds the controller and loads the first page, and later calls only
 * refresh. release passes on to the controller's own release.
 */
package com.syvano.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.home.HomePickView;

/**
 * The pick tab's goods, and the jumps that pushes hand to it.
 */
public class HomePickPresenter {
    public static String jumpUrl = "";
    private final HomePickView view;
    private GoodsListController controller;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    public void loadData() {
        // Refreshes only when a controller exists and the list already has an adapter; otherwise
        // the controller is built anew.
        if (controller != null && view.getRecyclerView().getAdapter() != null) {
            controller.load(GoodsListController.LOAD_REFRESH);
            return;
        }
        // The error views are looked up in the swipe layout's parent, and no loading view is
        // passed.
        View page = (View) view.getSwipeLayout().getParent();
        controller = new GoodsListController(view.getHostActivity(), view.getRecyclerView(), new GoodsListAdapter(), "goods/list")
                .states(null, page.findViewById(R.id.linear_net_error_reload), page.findViewById(R.id.btn_net_error_reload))
                .swipe(view.getSwipeLayout())
                .floatButton(view.getFloatBtn(), view.getFloatBtnNum(), view.getFloatNumCurrent(),
                        view.getFloatNumTotal(), view.getFloatBtnToTop());
        controller.load(GoodsListController.LOAD_FIRST);
    }

    public void updatePosition(int position) {
        if (controller != null) {
            controller.updatePosition(position);
        }
    }

    public void jumpTo(String url) {
        // Empty or null URLs are ignored.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void release() {
        if (controller != null) {
            controller.release();
        }
    }
}
