/*
 * Shows a home page made of a top navigation RecyclerView, a tab strip and a HackyViewPager under
 * an AppBarLayout, all inside a SwipeToLoadLayout for pull-to-refresh. createView inflates the
 * layout and stores the refresh layout, coordinator and app bar in static fields. initView then
 * sets up the tabs, refresh gating and float buttons, and triggers lazyLoad. A NineNewPresenter,
 * also held statically, does the loading, refreshing and page jumps, and reaches the views through
 * the getters this class provides for NineIndexPageViews. Because these fields are static, they
 * are shared by every instance, and the most recent instance to run createView or initPresenter
 * replaces the earlier references.
 */
package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.presenter.NineNewPresenter;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.dtk.lib_base.entity.IntentDataBean;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, NineIndexPageViews {

    /**
     * Static, so it holds the layout of whichever instance last ran createView; initView, the
     * offset listener and getSwipeLayout all use this shared reference.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    private static NineNewPresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last vertical offset reported by the app bar, readable from any class: 0 when the bar is
     * fully expanded, negative as it collapses.
     */
    public static int appBarOffset = 0;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;//NineNewTopNavigation

    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    private CustomTabLayout tabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    private LinearLayout topBaseLayout;

    /**
     * Taken from a pushed intent's IntentDataBean; stays empty until onNewIntent receives both
     * required extras.
     */
    private String jumpUrl = "";
    private boolean hasPendingJump = false;

    //------------FloatButton
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;//点击滚动页面到顶部
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Decides by keyCode alone and returns true for every key except back; for example,
     * KEYCODE_BACK gives false and KEYCODE_MENU gives true.
     */
    public static boolean shouldInterceptKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored under "tag" in the arguments Bundle, which Android keeps when it recreates
     * the fragment.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        final String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Both the INTENT_FROM_TYPE string and the intentBean extra must be present; if either is
        // missing, the intent is only logged.
        if (intent_from_type != null && dataBean != null) {//需要跳转
            jumpUrl = dataBean.getUrl();
            hasPendingJump = true;
            LogUtil.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // The flag is set and cleared within this one call, so the jump goes to the static
            // presenter at once and nothing stays pending; initPresenter must have run first.
            if (hasPendingJump) {
                presenter.jumpPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    protected void initView() {
        // The tab strip comes from a separate layout, inflated with attachToRoot false and then
        // added to the indicatorBase frame; the CustomTabLayout is then found inside it.
        indicatorBase.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled and is switched afterwards only by the offset listener below.
        swipeToLoadLayout.setRefreshEnabled(false);

        //------------FloatButton
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        // The float button views are found in rootView rather than bound, and are kept in static
        // fields exposed by the static getters above.
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        // For example, a fully expanded bar reports 0 and enables pull-to-refresh, while one
        // scrolled up by 120 px reports -120 and disables it, so pulling refreshes only at the top
        // of the page.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // lazyLoad returns early unless isPrepared is true, so the flag must be set before this
        // call.
        isPrepared = true;
        lazyLoad();
        setNetErrorClick();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        // Kept in a static field, so onNewIntent and onRefresh on any instance reach the presenter
        // of the latest instance to run this method.
        presenter = new NineNewPresenter(this);
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }


    public void setNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is handed entirely to the presenter; it can only fire while the offset
        // listener has refresh enabled.
        presenter.refresh();
    }


    @Override
    protected void lazyLoad() {
        // Needs both the visibility flag and isPrepared, which is set at the end of initView; for
        // example, a hidden fragment with its views ready loads nothing yet.
        if (!isFragmentVisible || !isPrepared) {
            return;
        }
        //判断空指针
        try {
            // The first page is requested only while the pager has no adapter, so once one is set,
            // becoming visible again does not reload.
            if (viewpager.getAdapter() == null) {
                presenter.loadData(GoodsListController.LOAD_FIRST);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        int statusBarHeight = DisplayUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the top area below the status bar.
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
        // These three go into static fields that initView, the offset listener and the getters
        // read later.
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatTracker.trackPage(getContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {

        }

    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Returns the child fragment manager, so fragments added through it belong to this fragment
     * rather than to its activity.
     */
    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the seven @Bind fields through the view binder; the static fields, including the
        // float button views and appBarLayout, keep their references.
        ButterKnife.unbind(this);

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getFrameLayout() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

}
