package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 商品列表 Activity 接口
 */

public interface NineSnapGoodsListView {

    // 获取 Activity
    public Activity getActivity();

    /**
     * 获取 SwipeToLoadLayout
     *
     * @return
     */
    public SwipeToLoadLayout getSwipeLayout();

    /**
     * 获取 RecyclerView
     *
     * @return
     */
    public RecyclerView getRecyclerView();

    /**
     * 获取浮动按钮 Layout
     *
     * @return
     */
    public RelativeLayout getFloatBtnLayout();

    /**
     * 获取浮动按钮包含数字 Layout
     *
     * @return
     */
    public LinearLayout getFloatBtnNumLayout();

    /**
     * 获取浮动按钮中当前数字 TextView
     *
     * @return
     */
    public TextView getFloatBtnNumCurrentView();

    /**
     * 获取浮动按钮中总数 TextView
     *
     * @return
     */
    public TextView getFloatBtnNumTotalView();

    /**
     * 获取浮动按钮回到顶部 LinearLayout
     *
     * @return
     */
    public LinearLayout getFloatBtnToTopLayout();
    /**
     * 获取错误提示界面
     *
     * @return
     */
    public LinearLayout getErrorReloadLayout();

    /**
     * 网络错误 Button
     * @return
     */
    public Button getErrorReloadButton();

    /**
     * 获取加载数据提示界面
     *
     * @return
     */
    public LinearLayout getLoadingLayout();

    /**
     * 加载数据的提示控件
     *
     * @return
     */
    public TextView getLoadingMessageView();


}
