/*
 * Shows a titled goods list with pull-to-refresh, and hands the list work to a
 * NineGatherPresenterImpl. The title and page tag come from intent extras. initView wires the
 * refresh listener, the back area and the network-settings link. loadData has the presenter set up
 * the list and request the first page, while a pull requests a refresh. The presenter reaches the
 * recycler, refresh layout, float buttons, loading views and error views through the getters this
 * class provides for NineSnapGoodsListView.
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
import com.syvano.shoppingguide.page.index.nine.presenter.NineGatherPresenterImpl;
import com.syvano.shoppingguide.ui.activity.base.BaseActivity;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.statusbar.ImmersiveBarUtil;

public class NineGatherGoodsListActivity extends BaseActivity implements NineSnapGoodsListView
        , OnRefreshListener{

    private NineGatherPresenter presenter;
    /**
     * A placeholder until initView replaces it with the intent_title extra, which may be null.
     */
    private String title = "Title";

    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;

    //------------FloatButton
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;//点击滚动页面到顶部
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
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    @Override
    protected void initPageTag() {
        // The tag extra gets an underscore prefix, so "abc" gives "_abc"; a missing extra gives
        // "_null" through string concatenation.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the listener; onClick finishes on the linear_left_back id, which
        // is where linearRightBack is bound.
        linearRightBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);
        setNetErrorClick();
        // Reads the bound title bar, so view binding must be done before initView runs.
        ImmersiveBarUtil.initTitleBar(this,ll_title_bar,true);

    }


    @Override
    protected void loadData() {
        // Returns early once the recycler has an adapter, so repeat calls neither rebuild nor
        // reload; otherwise the list is set up before the first page is requested.
        if (recyclerGoodsList.getAdapter() != null){
            return;
        }
        presenter.initList();
        presenter.loadData(GoodsListController.LOAD_FIRST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the back area's id is handled; clicks from any other view using this listener do
        // nothing.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherPresenterImpl(this);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Returns itself, so code that holds only the view interface can still get this Activity.
     */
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    public void setNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads with LOAD_REFRESH and skips initList, unlike the initial LOAD_FIRST
        // path in loadData.
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }
}
