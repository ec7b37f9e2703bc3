/*
 * View contract of one brand category page, read by BrandFragmentPresenterImpl. getPageId supplies
 * the cate parameter of the brand request, and the swipe, loading and error views are passed on to
 * GoodsListController.
 */
package com.syvano.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandFragmentView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerList();

    int getPageId();

    String getPageName();

    String getStatParam();

    ImageView getBackgroundImage();

    RecyclerView getBrandRecycler();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    String getPageUrl();
}
