/*
 * Contract that gives the list presenter access to a list page's data and views: the goods list
 * and its layout manager, the swipe layout, the round bean and titles, the empty, loading and
 * error views, and the host activity. In IndexDdqNewListFragment the float, coordinator and app
 * bar getters return layouts owned by the parent tab fragment.
 */
package com.syvano.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvano.shoppingguide.model.RushBuyRoundBean;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqNewListView {
    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundTitle();

    String getRoundSubtitle();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    //空布局
    RelativeLayout getEmptyLayout();


    RelativeLayout getFloatButtonLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();


    //网络异常重新加载
    LinearLayout getLinearErrorReload();
    LinearLayout getLinearLoading();
    Button getBtnErrorReload();

    Activity getHostActivity();
}
