/*
 * Shows one tab of a goods list inside a host page and loads it only when the tab is visible and
 * its view is ready. newInstance stores the tab bean, position and stat name as arguments.
 * createView reads them back, and onVisible reads them again if the title is still unset, then
 * reports the page and tab. A NineNewListPresenterImpl receives the fragment as a NineNewListView
 * and drives the list, error and loading views through its getters. The float button views come
 * from static getters on IndexNineNewFragment and are shared by every tab.
 */
package com.syvano.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.nine.presenter.NineNewListPresenter;
import com.syvano.shoppingguide.page.index.nine.presenter.NineNewListPresenterImpl;
import com.syvano.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;

/**
 * Nine_new Tab 页面
 */

public class NineNewListFragment extends BaseFragment implements OnItemClickListener,
        NineNewListView {

    /**
     * Static, so there is one value for all instances. It is set to 1 in onPause and back to 0 in
     * onResume, so it reflects whichever fragment paused or resumed last.
     */
    public static int visibleFlag = 0;

    // 控件
    // 下拉刷新上拉加载
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.scroll_load_status_base)
    NestedScrollView scrollLoadStatusBase;
    // 浮动按钮——委托给 IndexNineNewFragment
    // 空数据、网络问题、加载中
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    // 数据相关
    private NineNewListPresenter presenter;
    /**
     * Starts as an empty bean so getTabBean does not return null before createView replaces it
     * with the "page_obj" argument.
     */
    private NineNewTabBean tabBean = new NineNewTabBean();
    private String tabTitle;
    private int tabId;
    private int pageIndex;
    private String pageStat;

    // 新建 Fragment
    public static NineNewListFragment newInstance(NineNewTabBean bean, int index, String statName) {

        final Bundle args = new Bundle();
        args.putSerializable("page_obj", bean);
        // The int is boxed to an Integer, which getInt reads back in createView and onVisible.
        // Position 0 later becomes "1" in the stat key and the tab report.
        args.putSerializable("page_index", index);
        args.putSerializable("page_from_stat", statName);

        final NineNewListFragment fragment = new NineNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens only after super has produced the view, so the @Bind fields cannot be
        // used before this point.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onNewIntent(final Intent i) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFragmentVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Only a visible tab whose view is prepared gets past this check. Each pass resets the
        // page number to 1. The list is built and LOAD_TAB fetched only while no adapter is set
        // and the fragment has its activity, so the first page is requested once per list.
        if (isFragmentVisible && isPrepared) {
            presenter.setPageNum(1);
            if (recyclerGoodsList.getAdapter() == null && activity != null) {
                presenter.initList();
                presenter.loadData(GoodsListController.LOAD_TAB);
            }
        }
    }

    @Override
    public void initPresenter() {
        // 设置并启动 Presenter
        presenter = new NineNewListPresenterImpl(this);
    }


    /*
      加载数据
     */
    public void loadData() {
        NineNewListPresenter presenter = new NineNewListPresenterImpl(this);
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(NineNewListFragment.this.getActivity());
            }
        });
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // 实现接口
    // NineNewListView
    @Override
    public NineNewTabBean getTabBean() {
        return tabBean;
    }


    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated without attaching it to the container. The arguments read next
        // exist only if the fragment came from newInstance; otherwise getArguments returns null
        // and these reads throw.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new_list, container, false);
        tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
        tabTitle=tabBean.getTitle();
        tabId=tabBean.getId();
        pageIndex = getArguments().getInt("page_index");
        // The stat key uses the 1-based position, so page_index 2 gives "3".
        pageStat = StatTracker.buildStatKey(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");

    }

    @Override
    protected void initView() {
        // 视图创建完毕
        isPrepared = true;
        lazyLoad();
        bindNetSettingClick();

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFragmentVisible) {
            // A null title means createView has not filled these fields yet, so they are read from
            // the arguments here in the same way.
            if (tabTitle==null) {
                tabBean = (NineNewTabBean) getArguments().getSerializable("page_obj");
                tabTitle = tabBean.getTitle();
                tabId = tabBean.getId();
                pageIndex = getArguments().getInt("page_index");
                pageStat = StatTracker.buildStatKey(false, getArguments().getString("page_from_stat"), (pageIndex + 1) + "");
            }
            // tabTitle + "" turns a null title into the text "null" rather than passing null to
            // the tracker.
            PageStatTracker.trackPage(getContext(), tabTitle + "");
            // The tab is reported with its 1-based position, an empty second value, its title and
            // its id converted to text.
            PageStatTracker.trackTab(getContext(), (pageIndex + 1) + "", "", tabTitle , tabId + "");
        }
    }

    @Override
    public String getPageStat() {
        return pageStat;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Delegates to the host fragment's static view, so every tab drives the same float button.
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here nulls the bound views through the binder, matching the bind call in
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public NestedScrollView getScrollLayout() {
        return scrollLoadStatusBase;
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
    public void onPause() {
        super.onPause();
        visibleFlag = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }


}
