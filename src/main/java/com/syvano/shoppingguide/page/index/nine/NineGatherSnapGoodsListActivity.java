/*
 * Shows a titled, pull-to-refresh goods list and hands its views to a NineGatherSnapPresenterImpl.
 * The presenter receives the activity as a NineSnapGoodsListView and reaches the list, float
 * button, loading and error views through its getters. initView reads the title from the intent
 * and registers the refresh, back and network-settings listeners. loadData asks the presenter to
 * build the list and fetch the first page once, and a pull then requests a refresh. The presenter
 * field must be set by initPresenter before loadData or onRefresh run.
 */
package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.presenter.NineGatherPresenter;
import com.syvano.shoppingguide.page.index.nine.presenter.NineGatherSnapPresenterImpl;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.statusbar.ImmersiveBarUtil;

/**
 * 商品列表
 */

public class NineGatherSnapGoodsListActivity extends BaseActivity implements OnRefreshListener, NineSnapGoodsListView {

    // 控件
    // Title
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    // 下拉刷新上拉加载
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 浮动按钮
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
    // 空数据、网络问题、加载中
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;

    // Presenter
    private NineGatherPresenter presenter;

    /**
     * Default title, replaced in initView by the "intent_title" extra. If that extra is absent,
     * getStringExtra returns null and the null replaces this default.
     */
    private String pageTitle = "Title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取传入的参数
        pageTitle = intent.getStringExtra("intent_title");
        // 设置监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 点击监听
        linearRightBack.setOnClickListener(this);

        // 设置 Title
        tvGoodsListTitle.setText(pageTitle);
        ImmersiveBarUtil.initTitleBar(this,ll_title_bar,true);
        // Only the network-settings text gets its listener here; the retry button is passed to the
        // presenter through getErrorReloadButton.
        bindNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // 设置并启动 Presenter
        presenter = new NineGatherSnapPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        // The adapter doubles as a loaded flag. Once the presenter has set one on the list, later
        // calls skip both initList and the first load, so the list is not rebuilt or refetched.
        // initList runs first so the list exists before LOAD_FIRST data is requested.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.loadData(GoodsListController.LOAD_FIRST);
        }
    }

    // 监听
    @Override
    public void onClick(View v) {
        // Only the back container is handled; any other view that reports to this listener is
        // ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls down, because initView registered this
        // activity as its refresh listener.
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPageTag() {
        // The tag is "_" followed by the "intent_tag" extra, so tag "abc" gives "_abc". A missing
        // extra yields "_null" through string concatenation.
        pageTag = ("_" + intent.getStringExtra("intent_tag"));
    }

    // 实现接口
    // NineSnapGoodsListView
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrentView() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotalView() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    public void bindNetSettingClick(){
        // Tapping the network-settings text in the error layout passes this activity to
        // NetSettingUtil.openNetSetting.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(NineGatherSnapGoodsListActivity.this);
            }
        });
    }

}
