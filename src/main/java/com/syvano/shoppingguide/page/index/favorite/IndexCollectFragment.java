/*
 * Hosts a goods list page whose list setup and loading are delegated to a CollectGoodsPresenter.
 * The fragment itself only inflates the layout, binds its views and exposes them to the presenter
 * through the GoodsCollectView getters. createView inflates fragment_index_collect and pads the
 * header below the status bar, and onCreateView binds the fields with ButterKnife. initView then
 * wires pull-to-refresh and asks the presenter to set up the list and load it. Once the fragment
 * is prepared, each time it becomes visible it reloads the list and, at most once per instance,
 * sends a logged-out user to the login screen.
 */
package com.syvano.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.favorite.GoodsCollectView;
import com.syvano.shoppingguide.page.favorite.presenter.CollectGoodsPresenter;
import com.syvano.shoppingguide.page.favorite.presenter.CollectGoodsPresenterImpl;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.common.LoginChecker;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import favorite.goods.adapter.CollectAdapter;

/**
 *
 * 收藏类
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,GoodsCollectView {

    /**
     * Starts as "Title", but initView replaces it with an empty string before setting the header
     * text. After setup, the header title therefore shows nothing.
     */
    private String title = "Title";

    protected CollectAdapter adapter;

    /**
     * Created in initPresenter. initView, onVisible and onRefresh all call methods on it, so
     * initPresenter must have run before any of them.
     */
    private CollectGoodsPresenter presenter;

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;

    /**
     * The declared name and the bound id differ: this field holds the view with id
     * linear_left_back.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linearRightBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;

    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;

    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;

    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;

    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;

    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;


    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;

    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;

    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;

    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;



    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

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


    //未登录
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;



    private LinearLayout topBaseLayout;

    /**
     * The tag goes into the arguments Bundle under the key "tag", not into a constructor
     * parameter. The framework keeps that Bundle when it re-creates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the inflated
        // view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);

        adapter = new CollectAdapter();

        //填充头部
        topBaseLayout = rootView.findViewById(R.id.index_collect_top_base);
        int barHeight = DisplayUtil.getStatusBarHeight();

        // The top padding equals the status bar height, so the header content starts below the
        // status bar. With a 63 px bar, the call becomes setPadding(0, 63, 0, 0). Left, right and
        // bottom padding are reset to zero.
        topBaseLayout.setPadding(0, barHeight, 0, 0);


    }



    /*
     * 登录检查
     * */
    private boolean loginChecked = false;
    /**
     * Does its work at most once per fragment instance: both branches set loginChecked, so every
     * later call does nothing. A logged-out user is sent to UserLoginActivity once. Returning
     * still logged out does not open that screen again.
     */
    private void checkLogin() {
        if (!loginChecked) {

            if (!LoginChecker.isLoggedIn(getContext())) {

                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);

                loginChecked = true;

            } else {
                loginChecked = true;
            }

        }
    }


    @Override
    protected void initView() {
        // Set first so that onVisible and lazyLoad, which both test isPrepared, act only once this
        // method has run. Everything below uses bound views and the presenter, so both must
        // already exist.
        isPrepared = true;

        mSwipeToLoadLayout.setOnRefreshListener(this);

        title = "";
        tvGoodsListTitle.setText(title);

        // List setup comes before the first load. This is the only call that passes LOAD_FIRST;
        // onVisible and onRefresh pass LOAD_REFRESH.
        presenter.initRecyclerView();

        presenter.loadGoodsList(GoodsListController.LOAD_FIRST);

        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Does nothing unless the fragment is both visible and prepared. Any exception inside is
        // logged, not rethrown.
        if (isFragmentVisible && isPrepared) {

            try {

                isFragmentVisible = true;

            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Skips visibility callbacks that arrive before initView has set isPrepared. After that
        // point, each time the fragment becomes visible it reloads with LOAD_REFRESH, runs the
        // one-time login check, and records the page visit with an empty page name.
        if (isPrepared) {


            presenter.loadGoodsList(GoodsListController.LOAD_REFRESH);

            LogUtil.debug("IndexPersonalFragment-onVisible->");

            checkLogin();

            PageStatTracker.trackPage(getContext(),"");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPrepared) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CollectGoodsPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public Activity getHostActivity() {
        // Returns whatever getActivity() gives, which is null while the fragment is not attached
        // to an activity.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binds against the view returned by the base onCreateView, which is the tree the
        // generated binder searches. Every @Bind id must exist in that view, or bind throws here.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every @Bind field. Any presenter call made after
        // this gets null from the view getters.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {

        super.onResume();

        if (isPrepared)
        {

        }

        LogUtil.debug("IndexPersonalFragment-onResume->");
    }


    @Override
    public void onRefresh() {

        // Registered in initView as the SwipeToLoadLayout refresh listener. A pull-to-refresh
        // reloads with LOAD_REFRESH, the same mode onVisible uses.
        presenter.loadGoodsList(GoodsListController.LOAD_REFRESH);

    }

    @Override
    public void onClick(View view) {


    }

    /**
     * This and the getters below implement GoodsCollectView, giving the presenter direct access to
     * the bound views. Each returns its field as is, so it holds a view only between onCreateView
     * and onDestroyView.
     */
    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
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
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }


    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public CheckBox getCollectAllCheckbox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }


    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }
    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }
    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }



    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public CheckBox getCollectInvalidCheckbox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

}
