package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvano.shoppingguide.ui.widget.GoodsListOrderByView;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Getters a home category page gives its presenter. They cover the goods list and its layout
 * manager, the swipe, loading and error-reload views, the float-button views and the order bar.
 * They also supply the category id and stat key that the list is loaded for.
 */
public interface HomeCategoryView {
    Button getErrorReloadButton();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getStatKey();

    View getSnapTopLine();

    View getSnapBottomLine();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatViewAd();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();

    LinearLayout getFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();
}
