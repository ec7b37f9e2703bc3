/*
 * Defines the view side that the collect-goods presenter works through. It has getters for each
 * widget group of the collected-goods screen: the invalid-goods and all-goods rows, the list, and
 * the refresh, error, loading and not-logged-in layouts. CollectGoodsListActivity implements it by
 * returning its bound fields.
 */
package com.syvano.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface GoodsCollectView {
    //    失效商品清理
    LinearLayout getInvalidBaseLayout();
    LinearLayout getInvalidCbxLayout();
    CheckBox getCollectInvalidCheckbox();
    TextView getCollectInvalidRemindText();
    TextView getCollectInvalidBracket1();
    TextView getCollectInvalidNumText();
    TextView getCollectInvalidBracket2();
    //  商品列表
    LinearLayout getAllBaseLayout();
    LinearLayout getAllCbxLayout();
    CheckBox getCollectAllCheckbox();
    TextView getCollectAllRemindText();
    TextView getCollectAllBracket1();
    TextView getCollectAllNumText();
    TextView getCollectAllBracket2();
    //    全选底部删除布局
    LinearLayout getCollectDeleteLayout();
    //    编辑按钮布局
    LinearLayout getCollectManageLayout();
    //下拉列表
    RecyclerView getGoodsListView();
    //上下拉layout
    SwipeToLoadLayout getSwipeLayout();
//  错误加载视图
    LinearLayout getErrorReloadLayout();
    Button getErrorReloadButton();
    //  Loading
    LinearLayout getLoadingLayout();
    TextView getLoadingMessageText();
    //    未登录视图
    LinearLayout getNotLoginLayout();
    //  编辑管理
    TextView getCollectManageText();
    /**
     * Gives the hosting Activity itself, for calls that need one rather than a single widget.
     */
    Activity getActivity();
}
