/*
 * Shows the user's collected goods in a pull-to-refresh list and hands the list's loading to a
 * CollectGoodsPresenter. initPresenter builds CollectGoodsPresenterImpl around this activity,
 * which acts as the GoodsCollectView the presenter reaches every bound widget through. initView
 * wires the refresh, back and network-setting listeners and sets the title. loadData starts a
 * LOAD_FIRST load only while the list has no adapter, and onRefresh reloads with LOAD_REFRESH. The
 * presenter field must be set before loadData or onRefresh runs, since both call it without a null
 * check.
 */
package com.syvano.shoppingguide.page.favorite;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.favorite.presenter.CollectGoodsPresenter;
import com.syvano.shoppingguide.page.favorite.presenter.CollectGoodsPresenterImpl;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.statusbar.ImmersiveBarUtil;

/**
 * @Description 收藏列表
 */
public class CollectGoodsListActivity extends BaseActivity implements OnRefreshListener, GoodsCollectView {

    //标题布局
    @Bind(R.id.layout_title)
    LinearLayout layout_title;
    //标题文字
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    //返回按钮
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    //    编辑按钮
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    /**
     * Both this text and its container linear_collect_manage are handed out through
     * GoodsCollectView.
     */
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    //    失效商品清理
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    //  商品列表
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    //    全选底部删除布局
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    //下拉列表
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    //下拉刷新布局
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
//    Float Button
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    //    错误加载页
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    //    Loading布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
//    未登录视图
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Declared as TextView, so bind casts the view under btn_to_login to TextView. No listener is
     * set on it in this class.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Null until initPresenter runs; loadData and onRefresh both dereference it.
     */
    private CollectGoodsPresenter presenter;
    // 页面标题
    private String pageTitle = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_collect;
    }

    @Override
    public void initPresenter() {
        // Passes this activity as the GoodsCollectView that the presenter works through.
        presenter = new CollectGoodsPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Replaces the field's initial value before it is shown, so in this class the title always
        // reads this text.
        pageTitle = "我的收藏";
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 返回按键
        linearRightBack.setOnClickListener(this);
        // 标题赋值
        tvGoodsListTitle.setText(pageTitle);
        // 标题栏设置
        ImmersiveBarUtil.initTitleBar(this, layout_title, true);
        // 网络错误，去开启网络
        initNetSettingListener();
    }

    @Override
    protected void loadData() {
        // The adapter check makes loadData do nothing once the list has an adapter, so a repeated
        // call does not start another LOAD_FIRST load over the existing list.
        if (recyclerGoodsList.getAdapter() == null) {
            // 列表初始化
            presenter.initRecyclerView();
            // 获取商品列表
            presenter.loadGoodsList(GoodsListController.LOAD_FIRST);
        }
    }

    /**
     * Left empty, so nothing runs after binding in this activity.
     */
    @Override
    protected void onBindEnd() {
    }

    @Override
    public void onClick(View v) {
        // Only the back layout's id is handled. Clicks from any other view that registers this
        // listener fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    /**
     * 网络错误按钮跳转事件
     */
    public void initNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands this activity to NetSettingUtil.openNetSetting when the network-error link
                // is tapped.
                NetSettingUtil.openNetSetting(CollectGoodsListActivity.this);
            }
        });
    }
    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh passes LOAD_REFRESH, while the first load in loadData passes LOAD_FIRST.
        // That value is the only thing distinguishing the two calls here, so keep them different.
        presenter.loadGoodsList(GoodsListController.LOAD_REFRESH);
    }

    /**
     * This getter and the ones after it return the bound fields unchanged, so they give null if
     * called before bind or after unbind.
     */
    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public CheckBox getCollectInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCollectAllCheckbox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    /**
     * Returns this activity itself for presenter code that needs an Activity rather than a single
     * widget.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to BaseActivity; this class adds no setup of its own here.
        super.onCreate(savedInstanceState);
    }
}
