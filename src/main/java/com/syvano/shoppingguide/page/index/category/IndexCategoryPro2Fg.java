/*
 * Shows a category page: a vertical tab strip of top-level categories beside a vertical pager,
 * under a search bar that shows a featured hot-search term. createView inflates the layout, stores
 * the tab strip, pager and host activity in static fields, marks the fragment prepared and calls
 * lazyLoad. Once visible and prepared, lazyLoad fills the search hint from the shared hot-search
 * cache and requests categories if the pager has no adapter yet. The RxJava request delivers on
 * the main thread, where applyCategories lays out the tabs and refreshAdapter hands the list to
 * the pager adapter; failures show a reload panel.
 */
package com.syvano.shoppingguide.page.index.category;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.db.Goods_Search_Hot_New;
import com.syvano.shoppingguide.network.ApiClient;
import com.syvano.shoppingguide.page.index.category.adapter.CategoryLevel1Adapter;
import com.syvano.shoppingguide.page.index.category.adapter.CategoryLevel2FgAdapter;
import com.syvano.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.syvano.shoppingguide.page.index.category.bean.ResponseCategoryProNew;
import com.syvano.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.syvano.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.syvano.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabItemView;
import com.syvano.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.d.SearchNavigator;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.stat.track.event.SearchStatEvent;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;
import com.dtk.lib_net.params.ParamsBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * tabLayout, viewPager, activity and adapter are static so the static applyCategories and
 * refreshAdapter can reach them. Each createView overwrites them for every instance, so the most
 * recently created view wins.
 */
public class IndexCategoryPro2Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {
    static VerticalTabLayout tabLayout;
    static DummyViewPager viewPager;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Gets top padding equal to the status bar height in createView, so the page content starts
     * below the status bar.
     */
    LinearLayout topBase;
    static FragmentActivity activity;
    /**
     * Replaced on every loadCategories call, so refreshAdapter always feeds the adapter created
     * most recently.
     */
    static CategoryLevel2FgAdapter adapter;
    // 热搜相关
    Goods_Search_Hot_New hotSearch;
    // 类别请求
    Disposable categoryRequest;

    /**
     * The arguments Bundle is empty; the fragment takes no parameters.
     */
    public static IndexCategoryPro2Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro2Fg fragment = new IndexCategoryPro2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 判断是否为返回键.
     *
     * @param keyCode 当前keycode.
     * @param event   keyevent对象.
     * @return 不是返回键时为 true.
     */
    public static boolean isNotBackKey(final int keyCode, final KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for every other key; event is not read.
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    protected void initView() {

        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a click stat event, reports its fields through StatTracker, then derives
                // a stat key from its position and name to tag the search start. hotSearch is read
                // when the click happens, so the search opens with the term chosen by the latest
                // loadHotSearch.
                SearchStatEvent searchEvent = new SearchStatEvent();
                searchEvent.setEventType("click");
                searchEvent.setEventName("超级分类搜索");
                searchEvent.setEventPosition("超级分类");
                searchEvent.setEventMode("normal");
                // Uses the static activity, so this needs createView to have run first.
                StatTracker.trackEvent(activity.getApplicationContext(), searchEvent
                        .getEventType(), searchEvent.getEventName(), searchEvent.getEventPosition(), searchEvent.getEventMode(),
                        searchEvent.getEventExtra());
                String searchMode = StatTracker.buildStatKey(false, searchEvent
                        .getEventPosition(), searchEvent.getEventName());
                SearchNavigator.startSearch(activity,
                        "intent_search_from_normal_start", searchMode, hotSearch);
            }
        });

        /**
         * 类目的tabLayout和viewPager联动
         */
        bindTabAndPagerListeners();
        // 绑定网络设置接口
        bindNetErrorSettings();
    }

    @Override
    public void onVisibleEmpty() {

    }

    public void bindNetErrorSettings() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses this fragment's own getActivity() rather than the static activity field.
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loading needs both flags. createView sets isPrepared and calls this itself, so whichever
        // of visibility and view creation comes last starts the load.
        if (isFragmentVisible && isPrepared) {
            // 热搜信息
            loadHotSearch();
            // 类别信息
            try {
                // loadCategories sets an adapter before its request is sent, so later visibility
                // changes never fetch again, even after a failed request. Retries go through the
                // reload button or onRefresh().
                if (viewPager.getAdapter() == null) {
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the base class is expected to add rootView
        // itself.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro2, container,
                false);
        /**
         * status bar height
         */
        topBase = rootView.findViewById(R.id.index_category_top_base);
        // For example, a status bar height of 72px gives topBase 72px of top padding, pushing the
        // tabs and search bar below it.
        int statusHeight = DisplayUtil.getStatusBarHeight();
        topBase.setPadding(0, statusHeight, 0, 0);

        tabLayout = rootView.findViewById(R.id
                .tab_layout_category_level1);
        viewPager = rootView.findViewById(R.id
                .vertical_viewpager_category_level1);
        // Shows the overscroll effect even when the pages fit without scrolling.
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_ALWAYS);
        // Shared by the static helpers and all click handlers, so it must be set before
        // lazyLoad runs.
        activity = getActivity();
        // Must be set before lazyLoad, or the check there fails and nothing loads from this
        // call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        PageStatTracker.trackPage(getContext(), "超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The category request ends with the view; a new view loads again from createView.
        if (categoryRequest != null) {
            // Disposing stops further calls to the success and error consumers, so they cannot
            // touch views that the unbind below sets to null.
            categoryRequest.dispose();
        }
        // Nulls every field bound through the ViewBinder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Unlike lazyLoad, this reloads unconditionally: it builds a new adapter and sends a new
        // request even if categories are already shown.
        loadCategories();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化类目标签栏
     */
    public static void applyCategories(final List<CategoryLevel1>
                                               categories) {
        // 检查是否具有图标,动态展示样式
        boolean isIcon = false;
        // Stops at the first category that has a non-empty image. One such category is enough to
        // pick the wider tab layout, and an empty list leaves isIcon false. A null list throws
        // here.
        for (CategoryLevel1 child : categories) {
            if (!TextUtils.isEmpty(child.getImage())) {
                isIcon = true;
                break;
            }
        }
        // Zero width with a weight splits the row by weight: with icons the tabs get 0.3 and the
        // pager 0.7, so on a 1080px row that is 324px and 756px; without icons it is 0.25 and
        // 0.75, or 270px and 810px.
        if (isIcon) {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams
                    (0, ViewGroup.LayoutParams.MATCH_PARENT, 0.3f));
            viewPager.setLayoutParams(new LinearLayout
                    .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                    0.7f));
        }else {
            tabLayout.setLayoutParams(new LinearLayout.LayoutParams
                    (0, ViewGroup.LayoutParams.MATCH_PARENT, 0.25f));
            viewPager.setLayoutParams(new LinearLayout
                    .LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                    0.75f));
        }
        // 为类目TabLayout设置数据适配器
        tabLayout.setTabHeight(DisplayUtil.dp2px(45.0));
        // A new tab adapter is built on each call and replaces the previous tabs; it depends on
        // the static activity set in createView.
        CategoryLevel1Adapter categoryAdapter = new
                CategoryLevel1Adapter(activity, categories);
        tabLayout.setTabAdapter(categoryAdapter);
    }

    private void loadHotSearch() {
        if (tvSearch != null) {
            // Reads the shared static cache; the size is logged before the loop, so the list must
            // not be null.
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.list;
            LogUtil.info("IndexCategoryPro2Fg-hotSearchList-->" + hotSearchList.size()
            );
            // Starts from a fresh object so hotSearch is never null for the click handler, even
            // when no entry matches.
            hotSearch = new Goods_Search_Hot_New();
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                // No break, so the last entry with assign 1 wins: with entries whose assign values
                // are 0, 1, 1, the third entry is used.
                if (gshn.getAssign() == 1) {
                    hotSearch = gshn;
                }
            }
            String searchHot = hotSearch.getName();
            // A null or empty name falls back to the fixed search hint.
            if (!TextUtils.isEmpty(searchHot)) {
                tvSearch.setText(searchHot);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * 类目的tabLayout和viewPager联动
     */
    private void bindTabAndPagerListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItemView tab,
                          int position) {
                // Tab index and page index are treated as the same position, which holds because
                // the tabs and the pages are both built from the same category list.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItemView tab, int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position,
                          float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 加载类目信息
     */
    private void loadCategories() {
        // INVISIBLE keeps the category area's space in the layout while the loading view covers
        // it.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        // The adapter starts with an empty list and is set on the pager at once, so from here on
        // the pager's adapter is no longer null, which is what lazyLoad checks. The list is filled
        // later by refreshAdapter.
        List<CategoryLevel1> title = new ArrayList<>();
        adapter = new
                CategoryLevel2FgAdapter(activity.getSupportFragmentManager()
                , title, viewPager, "超级分类");
        viewPager.setAdapter(adapter);
        // Leaves an 80dp gap between pages and fills it with the white color drawable.
        viewPager.setPageMargin(DisplayUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new
                ColorDrawable(activity.getResources().getColor(R.color
                .color_white)));
        // Hides the error panel left over from a failed attempt when retrying.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // The single request parameter names the category-list route; ParamsBuilder adds the rest
        // using the activity.
        params.put("r", "list/cates");
        // Kept so that onDestroyView can cancel the request. Work runs on the io scheduler and
        // results arrive on the main thread, where views can be changed.
        categoryRequest = ApiClient.createService(ApiClient.BASE_URL)
                .getCategoryList(ParamsBuilder.build(params, getActivity()))
                .subscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(new Consumer<
                        ResponseCategoryProNew>() {
                    @Override
                    public void accept(ResponseCategoryProNew
                                          response) {
                        LogUtil.info
                                ("IndexCategoryProFragment--call---->" + response
                                        .getStatus
                                                ());
                        if (response != null) {
                            // Tabs are set up by applyCategories before the pages get their data
                            // in refreshAdapter, both from the same list.
                            List<CategoryLevel1> categoryLevel1s = response.getData();
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            applyCategories(categoryLevel1s);
                            refreshAdapter(categoryLevel1s);
                        } else {
                            showErrorView();
                        }
                    }
                }, new Consumer<
                        Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any network or parsing failure ends here and shows the reload panel in
                        // place of the loading view.
                        showErrorView();
                        LogUtil.info
                                ("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error
                                ("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                        throwable.printStackTrace();
                    }
                });
    }

    private void showErrorView() {
        // The bound views are null once unbind has run. In that case nothing is shown.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // The listener is set again each time the panel shows. Its retry calls loadCategories,
            // which hides the panel and builds a fresh adapter.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    public static void refreshAdapter(List<CategoryLevel1> bean) {
        // Before the first loadCategories call the adapter is null, and the data is dropped.
        if(adapter != null){
            adapter.setData(bean);
        }
    }
}
