package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 九块九包邮页面
 */

public interface NineIndexPageViews {

    /**
     * 获取 Activity
     * @return
     */
    public Activity getActivity();

    /**
     * 获取 Fragment 管理器
     * @return
     */
    public FragmentManager getChildManager();

    /**
     * 获取 SwipeToLoadLayout
     * @return
     */
    public SwipeToLoadLayout getSwipeLayout();

    /**
     * 获取 RecyclerView
     * @return
     */
    public RecyclerView getRecyclerView();

    /**
     * 获取 ViewPager
     * @return
     */
    public ViewPager getViewPager();

    /**
     * 获取 AppBarLayout
     * @return
     */
    public AppBarLayout getAppBarLayout();

    /**
     * 获取 FrameLayout
     * @return
     */
    public FrameLayout getFrameLayout();

    /**
     * 获取 CustomTabLayout
     * @return
     */
    public CustomTabLayout getTabLayout();


    /**
     * 数据加载中
     * @return
     */
    public LinearLayout getLoadingLayout();

    /**
     * 网络异常
     *
     * @return
     */
    public LinearLayout getErrorReloadLayout();

    public Button getRetryButton();

}
