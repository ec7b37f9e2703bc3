package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface HomePickView {
    LinearLayout getIndexLoadingLinear();

    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

    View getIndexHeaderView();

    View getIndexTopView();

    View getIndexMidView();

    View getIndexBottomView();

    View getBackgroundView();

    View getRecyclerAsView();

    View getIndexFootView();

    View getIndexTailView();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    boolean isIndexShown();

    LinearLayout getIndexTopLinear();

    RelativeLayout getIndexRelativeLayout();

    LinearLayout getIndexBottomLinear();

    TextView getIndexTitleView();

    TextView getIndexSubtitleView();
}
