/*
 * One round page of the rush-buy list. It reads its RushBuyRoundBean and page index from the
 * arguments, sets up a vertical goods list, and leaves loading and refresh to an
 * IndexDdqListPresenter, which reaches the views through IndexDdqNewListView. The float-button,
 * coordinator and app bar getters return IndexDdqNewFragment's static fields, which are null until
 * that fragment's createView has run. A touch listener on the swipe layout expands the shared app
 * bar on downward drags, and it allows pull-to-refresh only once IndexDdqNewFragment.scrollOffset
 * shows the bar fully expanded. onPause and onResume set the static listVisibleState.
 */
package com.syvano.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.RushBuyRoundBean;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.syvano.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.recycler.SpaceItemDecoration;
import com.syvano.shoppingguide.util.stat.PageStatTracker;

/**
 * 秒杀列表子子页面
 */
public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {
    /**
     * Created in initPresenter and used by lazyLoad and onRefresh.
     */
    private IndexDdqListPresenter presenter;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//网络异常布局
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//前往网络设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//刷新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中布局

    /**
     * Created in initView; getLayoutManager and lazyLoad see null before initView has run.
     */
    private LinearLayoutManager layoutManager;

    // 列表可见状态
    public static int listVisibleState = 0;

    /*
    * 手势位移值
    * */
    int lastTouchX = 0;//上次触摸横坐标
    /**
     * These hold the raw screen position of the previous touch event. Each MOVE event measures
     * against them and then replaces them.
     */
    int lastTouchY = 0;//上次触摸纵坐标

    /**
     * Starts as an empty bean, then createView replaces it with the page_obj argument. If that
     * argument is absent the field becomes null, and onVisible checks for this.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private int pageIndex;
    private String roundShow;
    private int retryCount = 0;

    /**
     * 获取实例对象
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean bean, int index) {
        // The index is boxed to an Integer when passed to putSerializable; createView reads it
        // back with getInt under the same key.
        Bundle args = new Bundle();
        args.putSerializable("page_obj", bean);
        args.putSerializable("page_index", index);
        IndexDdqNewListFragment tab = new IndexDdqNewListFragment();
        tab.setArguments(args);
        return tab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = super.onCreateView(inflater, container, bundle);
        // Binds the @Bind fields to the view the base class returns. ButterKnife.unbind in
        // onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * 选项卡页面初始化
     */
    @Override
    protected void lazyLoad() {
        // On a first load, when the list has no adapter, the current position is 1 and the
        // presenter runs initData and then loadData with LOAD_TAB, but only if activity is
        // non-null. On a return visit the 1 is replaced by the last visible item position. For
        // example, coming back to a tab whose last visible item is position 7 sets the position to
        // 7.
        if (isFragmentVisible && isPrepared) {
            //当前滑动位置
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initData();
                    presenter.loadData(GoodsListController.LOAD_TAB);
                }
            } else {
                // findLastVisibleItemPosition returns RecyclerView.NO_POSITION, which is -1, when
                // no item is laid out.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // 商品列表
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundTitle() {
        return null;
    }

    @Override
    public String getRoundSubtitle() {
        return null;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;//空布局
    }

    /**
     * These five getters hand over views owned by the parent tab fragment, taken from its static
     * fields. They return null if its createView has not run.
     */
    @Override
    public RelativeLayout getFloatButtonLayout() {
        return IndexDdqNewFragment.getFloatButtonLayout();//悬浮按钮布局
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqNewFragment.getFloatNumLayout();//选项卡悬浮数量布局
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexDdqNewFragment.getFloatToTopLayout();//返回顶部悬浮按钮布局
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;//网络异常布局
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;//加载布局
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;//重新加载
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Requires the arguments set by newInstance. A missing page_obj leaves roundBean null, and
        // the getRound_show call on the next line then throws.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);

        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        // getInt returns 0 when the key is absent.
        pageIndex = getArguments().getInt("page_index");
    }

    /**
     * 初始化列表与触摸监听
     */
    @Override
    protected void initView() {
        // Tells the RecyclerView that item changes do not change its own size, so it can skip a
        // full re-layout on adapter updates.
        recyclerGoodsList.setHasFixedSize(true);//固定尺寸
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));//商品列表边距set
        // Set before lazyLoad is called so that the first load can run right here.
        isPrepared = true;
        lazyLoad();

        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //触摸事件监听
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            //监听屏幕触摸
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //获取位置坐标
                int x = (int) event.getRawX();//横坐标
                // Raw coordinates are relative to the screen, so consecutive values stay
                // comparable even while the list under the finger is scrolling.
                int y = (int) event.getRawY();//纵坐标

                int offsetY = 0;//纵向位移

                switch (event.getAction()) {
                    // DOWN sets a new reference point, so the first MOVE of a gesture is measured
                    // from where the finger landed.
                    case MotionEvent.ACTION_DOWN:
                        //新手势的起点
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //上下滑动状态
                        int dy = y - lastTouchY;
                        // The reference point is updated on every MOVE, so dy is the step since
                        // the previous event, not the distance since DOWN.
                        lastTouchX = x;
                        lastTouchY = y;

                        // Only downward finger movement (dy > 0) changes the refresh state. For
                        // example, y going from 400 to 412 gives dy 12. If the bar is collapsed
                        // (scrollOffset -120), it is expanded with animation and refresh is
                        // switched off. A later downward move after scrollOffset has returned to 0
                        // switches refresh back on. Upward moves keep whatever setting was last
                        // made.
                        if ((offsetY = dy) > 0) {
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true,true);
                                //禁用下拉刷新
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }

                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->"+offsetY);

                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the swipe layout and the list
                // still receive it.
                return false;
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFragmentVisible) {
            // Re-reads the arguments when roundBean is null, because the tracking calls below need
            // roundShow and pageIndex.
            if (roundBean == null){
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            PageStatTracker.trackPage(getContext(),""+roundShow);
            // The tab position is reported 1-based, so pageIndex 0 is sent as "1". A null
            // roundShow is sent as the text "null".
            PageStatTracker.trackTab(getContext(),""+(pageIndex + 1),"",roundShow,""+roundShow);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls to refresh, which the touch listener
        // allows only while the app bar is fully expanded.
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }

    /**
     * 碎片可见状态改变
     */

    @Override
    public void onPause() {
        super.onPause();
        // listVisibleState is static and shared by every list page. It is 1 after any page pauses
        // and 0 after any page resumes, so with several pages alive the most recent call wins.
        listVisibleState = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        listVisibleState = 0;
    }
}
