/*
 * Shows the home pick tab: a two-column staggered list with pull-to-refresh, a background view and
 * a network-error layout. initView reads the arguments, reports a click event, sets up the list
 * and triggers lazyLoad, which asks HomePickPresenter either to load or to update its position.
 * The presenter sits in a static field shared by all instances, and it reaches this fragment's
 * views and several static views of IndexHomeNewFragment through the HomePickView getters. Push
 * intents arrive through onNewIntent and become a jump via the presenter. A refresh reloads both
 * the list and the host IndexActivity's home data.
 */
package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.syvano.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;
import com.dtk.lib_base.entity.IntentDataBean;

public class HomePickNewFragment
        extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener,
        HomePickView {

    /*资讯列表数据 view*/
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /*错误页面*/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /*背景view*/
    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;

    // ---------- ↓↓↓↓↓↓↓↓↓ 变 量 ↓↓↓↓↓↓↓↓↓ ---------- //
    private boolean isOtherBuyTimerStarted = false;
    /**
     * True while the tab is shown: set in lazyLoad and onVisible, cleared in onInvisible.
     */
    private boolean isShowTop = false;
    private boolean hasLoaded = false;
    /**
     * Static, so it is shared by every instance. initPresenter replaces it for each new fragment,
     * onDestroy releases the current one, and onNewIntent and onRefresh call whichever instance is
     * current.
     */
    private static HomePickPresenter presenter;
    private StaggeredGridLayoutManager layoutManager;

    private String fromStat = "";
    private String statKey = "";
    /**
     * Values go into the bundle as given, so a null name or id stays null; onVisible re-reads the
     * arguments while pageId is null.
     */
    public static HomePickNewFragment newInstance(String name, String id, int index, String fromStat) {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", name);
        bundle.putString("page_id", id);
        bundle.putInt("page_index", index);
        bundle.putString("page_from_stat", fromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Filled from the arguments in initView, or in onVisible if pageId is still null.
     */
    private String pageName;
    private String pageId;
    private int pageIndex;

    @Override
    public void onDestroy() {
        // Releases the presenter before the base teardown.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.debug("HomePickNewFragment----->" + intent);
        LogUtil.debug("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        // Both the source type and the serialized IntentDataBean must be present; if either is
        // missing, the intent is ignored.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if ((intent_from_type == null) || (intentDataBean == null)) {
            return;
        }
        int jumpType = intentDataBean.getType();
        String jumpValue = intentDataBean.getUrl();
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpType-->" + jumpType);
        LogUtil.debug("HomePickNewFragment--onNewIntent-push-jumpValue-->" + jumpValue);
        // Stores the target URL in the presenter's static jumpUrl before jumping; onRefresh resets
        // it to "".
        HomePickPresenter.jumpUrl = jumpValue;
        presenter.jumpTo(jumpValue);
    }

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }
    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        super.onInvisible();
        isShowTop = false;
        if (isFragmentVisible && activity != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isFragmentVisible || !isPrepared) {
            return;
        }
        // Position starts at 1; the else branch replaces it with the last visible item.
        presenter.updatePosition(1);
        // These flags are set on every pass that gets past the guard, including passes where the
        // list already exists.
        isOtherBuyTimerStarted = true;
        hasLoaded = true;
        isShowTop = true;
        // No adapter yet means nothing was loaded, so the presenter loads the list.
        if (recyclerNewsArrival.getAdapter() == null) {
            presenter.loadData();
        } else {
            // findLastVisibleItemPositions fills one slot per span. With two spans, is[1] is the
            // last visible item of the second column, e.g. {7, 8} sends 8.
            int[] is = new int[2];
            is = layoutManager.findLastVisibleItemPositions(is);
            presenter.updatePosition(is[1]);
        }

    }

    @Override
    public void initPresenter() {
        // Overwrites the static presenter, so all later calls reach the presenter of the most
        // recently created fragment.
        presenter = new HomePickPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    /**
     * The background and fixed header views live statically in IndexHomeNewFragment; the presenter
     * gets them through these getters.
     */
    @Override
    public View getBacBanner() {
        return IndexHomeNewFragment.getBacBanner();
    }

    @Override
    public View getBacNor() {
        return IndexHomeNewFragment.getBacNor();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getBackgroundView() {
        return vHomePickBac;
    }

    @Override
    public View getRecyclerAsView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getSnapTopLine() {
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * Reads IndexHomeNewFragment's static flag directly, so the result reflects that fragment's
     * state at call time.
     */
    @Override
    public boolean isCategoryOpen() {
        return IndexHomeNewFragment.isCategoryOpen;
    }

    @Override
    public LinearLayout getDragFloatViewAd() {
        return IndexHomeNewFragment.getDragFloatViewAd();
    }

    @Override
    public RelativeLayout getFloatBtn() {
        return IndexHomeNewFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNum() {
        return IndexHomeNewFragment.getFloatBtnNum();
    }

    @Override
    public TextView getFloatNumCurrent() {
        return IndexHomeNewFragment.getFloatNumCurrent();
    }

    @Override
    public TextView getFloatNumTotal() {
        return IndexHomeNewFragment.getFloatNumTotal();
    }

    public void setNetSettingListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    // ---------- ↓↓↓↓↓↓↓↓↓ Fragment life cycle ↓↓↓↓↓↓↓↓↓ ---------- //
    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are bound in onCreateView and configured in initView.
        rootView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    protected void initView() {
        // No empty checks here, so a missing name or id stays null.
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        fromStat = getArguments().getString("page_from_stat", "");
        // page_index 0 gives the label "1", both in statKey and in the event below.
        statKey = StatTracker.buildStatKey(false, fromStat, (pageIndex + 1) + "");
        // Failures while reporting are swallowed, so the list setup below still runs.
        try {
            StatTracker.trackEvent(getHostActivity().getApplicationContext(),
                    "click",
                    "" + (pageIndex + 1),
                    fromStat,
                    "normal", null
            );
        } catch (Exception e) {

        }

        recyclerNewsArrival.setHasFixedSize(true);
        // Two vertical spans; lazyLoad relies on this count when it reads index 1 of the
        // last-visible positions.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        HomePickSpaceItemDecoration decoration = new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8);
        recyclerNewsArrival.addItemDecoration(decoration);
        // isPrepared must be set before lazyLoad, or its guard returns without loading. The
        // refresh listener is attached only after that first load is requested.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);

        setNetSettingListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
        // Statistics are reported only while the fragment has an activity.
        if (activity != null) {
            isShowTop = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                fromStat = getArguments().getString("page_from_stat", "");
                statKey = StatTracker.buildStatKey(false, fromStat, (pageIndex + 1) + "");
            }
            StatTracker.trackEvent(getHostActivity().getApplicationContext(),
                    "click",
                    "" + (pageIndex + 1),
                    fromStat,
                    "normal", null
            );

            PageStatTracker.trackPage(getContext(), pageName);
            // The tab is reported with the raw pageIndex, while the event above uses pageIndex +
            // 1.
            PageStatTracker.trackTab(getContext(), "" + pageIndex, "", pageName, pageId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the view binder once the view is destroyed.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh() {
        // A refresh reloads IndexHomeNewFragment's data, clears any pending jump URL, reloads this
        // list, and then asks the host to reload the home config and data.
        IndexHomeNewFragment.loadData();
        HomePickPresenter.jumpUrl = "";
        presenter.loadData();
        // The cast requires the fragment to be hosted by IndexActivity; any other host throws
        // ClassCastException.
        IndexActivity activity = (IndexActivity) getActivity();
        activity.reloadHomeConfig();
        activity.reloadHomeData();
    }

    @Override
    public void onPageSelected(int state) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStarted);
    }
}
