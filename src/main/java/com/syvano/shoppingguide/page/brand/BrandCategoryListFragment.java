/*
 * Shows one brand category page: a background image, a second list and a pull-to-refresh goods
 * list, with loading and network-error panels. newInstance stores the page id, name, index, image
 * url and stat source in the arguments. initView reads them back, loads the background with Glide,
 * marks the fragment prepared and tries a first load. lazyLoad starts the presenter with LOAD_TAB
 * only while the page is visible and prepared and its list still has no adapter. A later
 * pull-to-refresh asks for LOAD_REFRESH. The presenter reaches all views and page values through
 * the getters.
 */
package com.syvano.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.brand.presenter.BrandFragmentPresenter;
import com.syvano.shoppingguide.page.brand.presenter.BrandFragmentPresenterImpl;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.ui.fragment.base.BaseFragment;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, BrandFragmentView {

    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;

    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Read from the arguments in initView, and -1 when the page id is absent.
     */
    private int pageId;
    private String pageName;
    private int pageIndex;
    private String statParam;
    String pageUrl;

    private String pageFromStat;

    private int currentPage = 0;

    private BrandFragmentPresenter presenter;

    public static BrandCategoryListFragment newInstance(int pageId, String pageName,
                                                        int pageIndex, String image_url, String pageFromStat) {
        final Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putString("page_url", image_url);
        // Stored as Serializable but read back with getString; this works because the stored value
        // is a String.
        bundle.putSerializable("page_from_stat", pageFromStat);
        final BrandCategoryListFragment fragment = new BrandCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by the base class; onDestroyView unbinds, so the bound fields
        // are valid only between the two calls.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    // 1 while the fragment is shown, 0 while it is hidden
    public static int visibleState = 0;

    @Override
    protected void onPrepareLoad() {
        super.onPrepareLoad();
        if (isPrepared) {
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandFragmentPresenterImpl(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
    }

    // Loads the list only once the page is visible, prepared and still empty
    @Override
    protected void lazyLoad() {

        LogUtil.debug("BrandCategoryListFragment-lazyLoad-isVisible-->"
                + isFragmentVisible);
        if (isFragmentVisible && isPrepared) {

            try {
                // A non-null adapter is taken to mean the list is already loaded, so repeated
                // calls after that do nothing.
                if (recyclerList.getAdapter() == null) {

                    // activity comes from the base class; with no host activity the load is
                    // skipped until lazyLoad is called again.
                    if (activity != null) {
                        presenter.init();
                        presenter.loadData(GoodsListController.LOAD_TAB);
                    }
                }
            } catch (Exception e) {
                // Any exception from init or loadData is logged and dropped, which leaves the page
                // without data until lazyLoad runs again.
                LogUtil.error("BrandCategoryListFragment-error-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerList() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getStatParam() {
        return statParam;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getBrandRecycler() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    public void setNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        // Defaults are -1 for a missing page id and 1 for a missing index.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // The stat key uses a one-based position: pageIndex 0 gives "1", and pageIndex 2 gives
        // "3".
        statParam = StatTracker.buildStatKey(false, getArguments()
                .getString("page_from_stat"), (pageIndex + 1) + "");
        pageUrl = getArguments().getString("page_url");

        Glide.with(getActivity()).load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);

        // Must be set before lazyLoad, whose guard requires isPrepared; otherwise the call below
        // would do nothing.
        isPrepared = true;

        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        setNetErrorListener();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        visibleState = 1;

        if (isPrepared) {
            LogUtil.debug("BrandCategoryListFragment--onVisible--pageName-->" + pageName);

            // A null name means the fields were not filled yet, so the id, name and index are read
            // from the arguments again; statParam and pageUrl are not refreshed here.
            if (pageName == null) {
                pageId = getArguments().getInt("page_id", -1);
                pageName = getArguments().getString("page_name");
                pageIndex = getArguments().getInt("page_index", 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // The refresh listener is registered only at the end of initView, so this runs only after
        // the view and the presenter are set up.
        presenter.loadData(GoodsListController.LOAD_REFRESH);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        visibleState = 0;
    }
}
