/*
 * Contract through which the tab presenter reaches the top-tab page: the tab background, recycler
 * indicator, view pager, child fragment manager, loading and network-error layouts with their
 * reload button, and the host activity.
 */
package com.syvano.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();

    FragmentManager getChildManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecyclerIndicator();

    HackyViewPager getViewPager();

    //加载中布局
    LinearLayout getLinearLoading();

}
