package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * Getters the pick tab gives HomePickPresenter: the list and its staggered layout manager, the
 * swipe layout, the float-button views, the background and snap-line views, and whether the
 * category panel is open.
 */
public interface HomePickView {
    LinearLayout getFloatBtnToTop();

    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

    View getBacBanner();

    View getBacNor();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getBackgroundView();

    View getRecyclerAsView();

    View getSnapTopLine();

    View getSnapBottomLine();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isCategoryOpen();

    LinearLayout getDragFloatViewAd();

    RelativeLayout getFloatBtn();

    LinearLayout getFloatBtnNum();

    TextView getFloatNumCurrent();

    TextView getFloatNumTotal();
}
