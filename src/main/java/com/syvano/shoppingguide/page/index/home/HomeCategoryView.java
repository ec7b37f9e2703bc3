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

public interface HomeCategoryView {
    Button getErrorReloadButton();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    String getStatKey();

    View getHeaderView();

    View getHeaderSubView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getIndexTopLinear();

    RelativeLayout getIndexRelativeLayout();

    LinearLayout getIndexBottomLinear();

    TextView getIndexTitleView();

    TextView getIndexSubtitleView();

    LinearLayout getIndexLoadingLinear();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();
}
