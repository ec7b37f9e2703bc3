/*
 * Hosts the top-tab page. createView inflates the layout and stores the float-button, count,
 * coordinator and app bar views in static fields. The presenter drives the tab background,
 * indicator, view pager and the loading and error layouts through the IndexDdqView getters.
 * IndexDdqNewListFragment reads the static fields through the static getters, and it reads
 * scrollOffset, which the app bar offset listener added in initView keeps up to date. initView
 * dereferences appBarLayout, so createView must run first. Loading starts in lazyLoad, and only
 * when the fragment is both visible and prepared and the pager has no adapter yet.
 */
package com.syvano.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.syvano.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;

/**
 * 顶部选项卡布局
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * 判断是否为返回键以外的按键
     *
     * @param keyCode 键值
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for KEYCODE_BACK and true for every other key code; the event
        // argument is never read.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /*
    * 悬浮按钮
    * */
    private static LinearLayout floatNumLayout;//数量布局
    /**
     * The float-button views are static, so they always hold the views of whichever instance ran
     * createView most recently. List pages reach them through the static getters.
     */
    private static RelativeLayout floatButtonLayout;//悬浮按钮布局
    private static LinearLayout floatToTopLayout;//返回顶部悬浮按钮布局

    //悬浮按钮数量
    private static TextView currentNumText;
    private static TextView totalNumText;

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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

    private IndexDdqPresenter presenter;

    /**
     * Public static, so other classes can use them directly; IndexDdqNewListFragment calls
     * setExpanded on appBarLayout itself, not through the getter.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the app bar's last vertical offset: 0 when the bar is fully expanded, negative as it
     * collapses. The list page turns pull-to-refresh off while this value is below 0.
     */
    public static int scrollOffset = 0;

    /*
* 悬浮按钮
* */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 获取对象实例
     */
    public static IndexDdqNewFragment newInstance(String pageTag) {
        // The tag is stored in the arguments Bundle under the key "tag", so it is restored along
        // with the fragment's arguments.
        Bundle args = new Bundle();
        args.putString("tag", pageTag);
        IndexDdqNewFragment tab = new IndexDdqNewFragment();
        tab.setArguments(args);
        return tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        // 记录选项卡栏偏移量，供列表页判断是否允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        // isPrepared must be set before lazyLoad is called, because lazyLoad does nothing unless
        // both isPrepared and isFragmentVisible are true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // lazyLoad calls loadData on this presenter, so initPresenter must have run before the
        // fragment is both visible and prepared.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once per pager: when the pager already has an adapter, later visible and
        // prepared calls skip loadData.
        if (isFragmentVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadData();
                }
            } catch (Exception e) {
                // Any exception raised while loading is logged and swallowed, so the loading and
                // error layouts stay in whatever state the presenter left them.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment framework adds rootView to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);

        //悬浮按钮布局
        floatButtonLayout = rootView.findViewById(R.id.relative_float_btn);
        floatNumLayout = rootView.findViewById(R.id.linear_float_btn_num);//悬浮按钮数量布局
        floatToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);//返回顶部悬浮按钮布局

        /*悬浮按钮*/
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);

        // Reassigned on every view creation, so these shared references always follow the newest
        // instance of this fragment.
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);

    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Records a page view, with an empty page name, each time the fragment becomes visible.
        PageStatTracker.trackPage(getContext(),"");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isFragmentVisible) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the @Bind fields through the generated
        // ViewBinder's unbind. The static view fields keep their references.
        ButterKnife.unbind(this);
    }

    /**
     * 获取 Activity
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getChildManager() {
        // Exposes the child fragment manager to the presenter through IndexDdqView.
        return getChildFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;//选项卡背景
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;//选项卡recyclerview
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;//滑动布局
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;//加载中布局
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;//网络异常布局
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;//刷新加载
    }
}
