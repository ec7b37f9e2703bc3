/*
 * Shows one home-page category as a two-column grid of goods, with pull-to-refresh, a sort bar, a
 * loading layout and a network-error layout. newInstance packs name, id, index and source tag into
 * the arguments. initView reads them, builds the stat key, sets up the grid and swipe layout,
 * marks the fragment prepared and calls lazyLoad. lazyLoad hands the actual loading to
 * HomeCategoryPresenterImpl, which reaches back through the HomeCategoryView getters for this
 * fragment's views and for floating buttons and snap lines held statically by
 * IndexHomeNewFragment. onVisible reports page and tab statistics each time the tab is shown.
 */
package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.syvano.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.ui.widget.GoodsListOrderByView;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.recycler.SpaceItemDecoration;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;

/**
 * 首页 - 分类 Fragment
 */
public class HomeCategoryNewFragment
        extends BaseFragment
        implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener,
        HomeCategoryView {
    /*分类商品列表数据 view*/
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /*排序 view*/
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    /*错误页面*/
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /*载入页面*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // ---------- ↓↓↓↓↓↓↓↓↓ 变 量 ↓↓↓↓↓↓↓↓↓ ---------- //
    private String fromStat = "";
    /**
     * Built in initView from fromStat and the one-based index, and handed to the presenter through
     * getStatKey.
     */
    private String statKey = "";
    //栏目 id
    private String categoryId = "";
    //栏目名称
    private String categoryName = "";
    /**
     * Created in initView and null until then, so getLayoutManager and the else branch of lazyLoad
     * need initView to have run first.
     */
    private GridLayoutManager layoutManager;
    //分类presenter
    private HomeCategoryPresenter presenter;
    /**
     * Event statistics report this as pageIndex + 1, while the tab tracking in onVisible uses the
     * raw value.
     */
    private int pageIndex = 1;
    IndexHomeNewFragment indexFragment = new IndexHomeNewFragment();


    /**
     * - @Description: 通过初始化拿到fragment
     */
    public static HomeCategoryNewFragment newInstance(String name, int id, int index, String fromStat) {
        Bundle bundle = new Bundle();
        // Every value except the index is stored as text. "" + name turns a null name into the
        // text "null", and the int id becomes its decimal string, e.g. 12 becomes "12".
        bundle.putString("page_name", "" + name);
        bundle.putString("page_id", "" + id);
        bundle.putInt("page_index", index);
        bundle.putString("page_from_stat", fromStat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, and binding it here fills the @Bind fields.
        // initView and lazyLoad read those fields, so they must run after this.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFragmentVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only once both flags hold. initView sets isPrepared and then calls this, but
        // nothing happens until the fragment is also visible.
        if (!isFragmentVisible || !isPrepared) {
            return;
        }
        // Resets the presenter's position to 1 first; the else branch overwrites it with the real
        // last visible item.
        presenter.updatePosition(1);
        // No adapter means the list was never built, so the list and its listeners are created
        // before the first load. Otherwise data is already shown and only the position is
        // refreshed, e.g. if item 9 is the last visible one the presenter gets 9.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initList();
            presenter.initListener();
            presenter.loadData(GoodsListController.LOAD_FIRST);
        } else {
            int position = layoutManager.findLastVisibleItemPosition();
            presenter.updatePosition(position);
        }
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its HomeCategoryView and reads views through the
        // getters below.
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getStatKey() {
        return statKey;
    }

    @Override
    public View getSnapTopLine() {
        // Snap lines, the floating ad and the floating buttons come from static getters on
        // IndexHomeNewFragment, so every category fragment hands the presenter the same views.
        return IndexHomeNewFragment.getSnapTopLine();
    }

    @Override
    public View getSnapBottomLine() {
        return IndexHomeNewFragment.getSnapBottomLine();
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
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

    @Override
    public LinearLayout getFloatBtnToTop() {
        return IndexHomeNewFragment.getFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }


    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    public void setNetSettingListener() {
        // Opens the system network settings from the error layout; attached once at the end of
        // initView, after the error views are bound.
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
        // Only inflates the layout; binding happens in onCreateView and setup in initView.
        rootView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    protected void initView() {


        // Keeps the "" default when an argument is missing or empty, so this step never sets
        // categoryId or categoryName to null.
        String pageId = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(pageId)) {
            categoryId = pageId;
        }
        String pageName = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(pageName)) {
            categoryName = pageName;
        }
        // Defaults to 1 when page_index is absent.
        pageIndex = getArguments().getInt("page_index", 1);

        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment-initEvents--categoryName-->" + categoryName);

        fromStat = getArguments().getString("page_from_stat", "");
        // The third part is the one-based index: page_index 2 gives "3".
        statKey = StatTracker.buildStatKey(false, fromStat, (pageIndex + 1) + "");
        /*配置列表样式*/
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns; getLayoutManager exposes this same instance to the presenter.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_GRID, 0);
        recyclerGoodsList.addItemDecoration(decoration);
        /*下拉布局设置*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set before lazyLoad so the guard there can pass when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        setNetSettingListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Re-reads the arguments when categoryId is null, rebuilding statKey the same way initView
        // does.
        if (categoryId == null) {
            categoryName = getArguments().getString("page_name");
            categoryId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            fromStat = getArguments().getString("page_from_stat", "");
            statKey = StatTracker.buildStatKey(false, fromStat, (pageIndex + 1) + "");
        }

        // Reported on every show, with the one-based index as the label and fromStat as the
        // source.
        StatTracker.trackEvent(getHostActivity().getApplicationContext(),
                "click",
                "" + (pageIndex + 1),
                fromStat,
                "normal", null
        );
        PageStatTracker.trackPage(getContext(), categoryName);
        // The tab is reported with the raw pageIndex, unlike the event above, which adds one.
        PageStatTracker.trackTab(getContext(), "" + pageIndex, "", categoryName, categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the view binder once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
