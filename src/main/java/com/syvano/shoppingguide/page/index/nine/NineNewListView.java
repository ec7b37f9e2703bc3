package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvano.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * NineNewListFragment 接口
 */

public interface NineNewListView {
    /**
     * 获取 Activity
     *
     * @return
     */
    public Activity getActivity();

    /**
     * 获取 RecyclerView
     *
     * @return
     */
    public BetterRecyclerView getRecyclerView();

    /**
     * 获取 Tab 内容
     *
     * @return
     */
    public NineNewTabBean getTabBean();

    /**
     * 获取当前 Tab 页面的 statName
     *
     * @return
     */
    public String getPageStat();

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
     * 获取浮动按钮回到顶部 LinearLayout
     *
     * @return
     */
    public LinearLayout getFloatBtnToTopLayout();

    /**
     * 滚动状态提示
     *
     * @return
     */
    public NestedScrollView getScrollLayout();


    /**
     * 错误提示界面
     *
     * @return
     */
    public LinearLayout getErrorReloadLayout();

    /**
     * 网络错误 Button
     *
     * @return
     */
    public Button getErrorReloadButton();

    /**
     * 加载数据提示界面
     *
     * @return
     */
    public LinearLayout getLoadingLayout();
}
