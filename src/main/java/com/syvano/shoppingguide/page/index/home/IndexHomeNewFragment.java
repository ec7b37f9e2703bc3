/*
 * Drives a home screen built from a top bar with search, sign-in and message entries, a swipeable
 * page strip with a category picker popup, floating buttons and a network-error panel. createView
 * inflates the layout and stores many views in static fields, and onCreateView then binds the
 * annotated fields. initView wires the listeners and asks the static HotSearchCache presenter,
 * built in initPresenter, to load data, tabs and the float button. The presenter reaches views
 * through the IndexHomeView getters, and other classes reach the static views through the static
 * getters. The static category state, flags and presenter are shared by every instance and survive
 * onDestroyView, which clears only the bound fields.
 */
package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.common.sign.SignStatusHelper;
import com.syvano.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.syvano.shoppingguide.page.personal.login.UserLoginActivity;
import com.syvano.shoppingguide.page.personal.msg.MessageActivity;
import com.syvano.shoppingguide.page.point.SignInActivity;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.MyGridView;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.common.LoginChecker;
import com.syvano.shoppingguide.util.log.LogUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.stat.track.event.SearchStatEvent;
import com.syvano.shoppingguide.util.stat.track.event.StatTracker;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 首页
 */
public class IndexHomeNewFragment extends BaseChildFragment implements View.OnClickListener,IndexHomeView{

    /**
     * Told true from onVisible and false from onInvisible, and only when a listener has been set.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    private LinearLayout topBase;

    /**
     * These static views are assigned in createView and never cleared. Static methods such as
     * toggleCategoryPop and onKeyBack can therefore use them without an instance, but they require
     * createView to have run first.
     */
    private static LinearLayout categoryPopBase;
    private static LinearLayout categoryPickRemind;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    private static Animation categoryAnimation;

    private static LinearLayout strategyBase;

    /**
     * Background layers that other classes read through the getters. bacNor1 and bacNor2 are faded
     * by setBacNor1Alpha and setBacNor2Alpha, together with pickFixationBase3 and
     * pickFixationBase4.
     */
    public static View bacBanner;
    public static View bacNor;
    public static View bacNor1;
    public static View bacNor2;

    private static View snapTopLine;
    private static View snapBottomLine;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;

    private static RelativeLayout floatBtn;
    private static LinearLayout floatBtnNum;
    private static TextView floatNumCurrent;
    private static TextView floatNumTotal;
    private static LinearLayout floatBtnToTop;
    private static ImageView categoryPickPic;

    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;

    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;

    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;

    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    private CustomTabLayout tabLayout;
    /**
     * Static so that onKeyBack and the static helpers can share it; it is set in createView.
     */
    public static HackyViewPager viewPager;

    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;

    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;

    @Bind(R.id.v_p_holder)
    View v_p_holder;

    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;

    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;

    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;

    @Bind(R.id.linear_float_base)
    LinearLayout linear_float_base;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;

    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    // 0: category pop closed, 1: category pop open
    private static int categoryState = 0;

    /**
     * Created in initPresenter and shared by all instances. loadData and the listeners below call
     * it, so initPresenter must run before any of them.
     */
    private static HotSearchCache presenter;

    /**
     * Reset to false in onDestroyView.
     */
    public static boolean isViewReady = false;
    /**
     * Holds the last value passed to toggleCategoryPop, even when a close is skipped because the
     * popup is not shown. categoryState, by contrast, changes only when the popup actually opens
     * or closes.
     */
    public static boolean isCategoryOpen = false;


    /*
    * 筛选跳转到指定页面的时候，调用切换分类功能
    * */
    private void selectPage(int index) {
        toggleCategoryPop(false);
        // The grid position and the page index are the same number: tapping grid item 3
        // smooth-scrolls to page 3. The popup is closed first, so its dismiss animation runs while
        // the page slides.
        viewPager.setCurrentItem(index, true);
    }


    /**
     * Returns false only for the back key while the category popup is hidden, which leaves that
     * back press to the caller. With the popup shown, it closes the popup and returns true. Any
     * other key code returns true unchanged.
     */
    public static boolean onKeyBack(int keyCode, KeyEvent keyEvent) {
        boolean isGoBack = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // isShown also requires every ancestor to be visible and attached, so a popup inside a
            // hidden view counts as closed.
            if (categoryPopBase.isShown()) {
                toggleCategoryPop(false);
            } else {
                isGoBack = false;
            }
        }

        return isGoBack;
    }


    /*
    * 加载分类的列表
    * */
    private void setupCategoryGrid() {
        // Runs each time the popup is opened from its toggle. The list is therefore requested
        // again and the item listener is reinstalled on every opening.
        presenter.loadCategoryList();

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPage(i);
                //close float buttons
                floatBtn.setVisibility(View.GONE);
            }
        });
    }


    /*
    * 点击搜索
    * */
    private void onSearchClick() {
        toggleCategoryPop(false);

        // The popup is closed before leaving, as in every top-bar entry, and the actual search
        // navigation is left to the presenter.
        presenter.toSearch();
    }


    /*
    * 点击消息
    * */
    private void onMessageClick() {
        toggleCategoryPop(false);
        // The event exists only to feed StatTracker. Its name and position are empty strings, and
        // its extra is not set here.
        SearchStatEvent searchStatEvent = new SearchStatEvent();
        searchStatEvent.setEventType("click");
        searchStatEvent.setEventName("");
        searchStatEvent.setEventPosition("");
        searchStatEvent.setEventMode("normal");
        StatTracker.trackEvent(getActivity().getApplicationContext(), searchStatEvent.getEventType(), searchStatEvent.getEventName(), searchStatEvent.getEventPosition(), searchStatEvent.getEventMode(), searchStatEvent.getEventExtra());
        // The key built from the same position and name becomes the event route handed to
        // MessageActivity. The login branch does not pass it on.
        String fullVsTracker = StatTracker.buildStatKey(false, searchStatEvent.getEventPosition(), searchStatEvent.getEventName());

        if (LoginChecker.isLoggedIn(getContext())) {
            // 已登录
            Intent intent = new Intent(getContext(), MessageActivity.class);
            IntentDataBean intentDataBean = new IntentDataBean();
            intentDataBean.setEventRoute(fullVsTracker);
            Bundle bundle = new Bundle();
            // The bean travels as a Serializable extra under "intentBean", the same key
            // onNewIntent reads.
            bundle.putSerializable("intentBean", intentDataBean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /*
    * 点击签到
    * */
    private void onSignClick() {
        toggleCategoryPop(false);
        SearchStatEvent searchStatEvent = new SearchStatEvent();
        searchStatEvent.setEventType("click");
        searchStatEvent.setEventName("");
        searchStatEvent.setEventPosition("");
        searchStatEvent.setEventMode("normal");
        StatTracker.trackEvent(getActivity().getApplicationContext(), searchStatEvent.getEventType(), searchStatEvent.getEventName(), searchStatEvent.getEventPosition(), searchStatEvent.getEventMode(), searchStatEvent.getEventExtra());
        // Unlike onMessageClick, the key built here is discarded, and SignInActivity receives no
        // extras.
        StatTracker.buildStatKey(false, searchStatEvent.getEventPosition(), searchStatEvent.getEventName());

        if (LoginChecker.isLoggedIn(getContext())) {
            // 已登录
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * These static accessors return the views stored by the most recent createView, or null before
     * it has run.
     */
    public static View getBacBanner() {
        return bacBanner;
    }

    public static View getBacNor() {
        return bacNor;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    /**
     * Floating ad container. toggleCategoryPop hides it when the popup opens and shows it again
     * when a shown popup is closed.
     */
    static LinearLayout dragFloatViewAd;
    public static LinearLayout getDragFloatViewAd() {
        return dragFloatViewAd;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }


    /**
     * Static entry point that forwards to the shared presenter; some instance's initPresenter must
     * have run first.
     */
    public static void loadData() {
        presenter.loadData();
    }

    /**
     * The tag is kept in the arguments bundle under "tag", so it survives fragment re-creation.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag",tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Only the exact values 1.0 and 0.0 change visibility. Any value in between changes alpha
     * only, so a layer at 0.5 keeps whatever visibility it last had. Any exception, such as one
     * from a view that has not been looked up yet, is swallowed and stops the update at that
     * point.
     */
    private static void setBacNor1Alpha(float alpha) {

        try {


            if (alpha == 1.0f) {
                bacNor1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                bacNor1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            bacNor1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);

        } catch (Exception e) {
        }
    }

    /**
     * Follows the same rule as setBacNor1Alpha, applied to bacNor2 and pickFixationBase4.
     * toggleCategoryPop shows these with the popup and hides them when it closes.
     */
    private static void setBacNor2Alpha(float alpha) {
        try {


            if (alpha == 1.0f) {
                bacNor2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                bacNor2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            bacNor2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);

        } catch (Exception e) {
        }
    }

    /**
     * Opening always does its full work. Closing does its full work only when the popup is shown,
     * but the icon and isCategoryOpen are updated in both cases. Because the method is static, it
     * loads animations with the static activity field, not with getActivity().
     */
    private static void toggleCategoryPop(boolean isOpen) {

        isCategoryOpen = isOpen;

        if (isOpen) {
            setBacNor2Alpha(1.0f);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            // A fresh show animation is loaded on each opening and replaces categoryAnimation.
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryState = 1;
            //close float buttons
            floatBtn.setVisibility(View.GONE);
            dragFloatViewAd.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // When the popup is already hidden, categoryState, the overlay and the float ad keep
            // their current state. Repeated close calls from search, message or sign clicks
            // therefore change nothing else.
            if (categoryPopBase.isShown()) {
                setBacNor2Alpha(0.0f);
                //show float ad
                dragFloatViewAd.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                // The listener is attached after startAnimation. It still receives
                // onAnimationStart, because the animation only begins on the next drawn frame.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        // The popup base is hidden only when the dismiss animation ends, so the
                        // grid stays visible while it animates out.
                        categoryPopBase.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // This is set at once, before the animation ends, so a quick second tap on the
                // toggle opens the popup again instead of closing it twice.
                categoryState = 0;
            }
        }
    }

    /**
     * Checked for null before each notification in onVisible and onInvisible.
     */
    private VisibilityListener visibilityListener;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;



    /**
     * The getters from here on let the presenter reach bound and static views through
     * IndexHomeView. The bound ones return null after onDestroyView.
     */
    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView returns the root view. Binding must come after it, so that the
        // annotated ids are looked up inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }




    /**
     * Acts only when both the INTENT_FROM_TYPE extra and the intentBean extra are present. Types
     * other than 6 and 13 are ignored.
     */
    @Override
    public void onNewIntent(Intent intent){
        LogUtil.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        // A value of another class stored under this key would throw ClassCastException at this
        // cast.
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        LogUtil.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->"+intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            int type = intentDataBean.getType();
            if (type == 6) {
                String url = intentDataBean.getUrl();
                toggleCategoryPop(false);
                presenter.openUrl(url);
            } else if (type == 13) {
                // Jumps to page 0 without animation before forwarding the intent, so the page that
                // receives it is the one on screen.
                viewPager.setCurrentItem(0, false);
                presenter.getFragment(0).onNewIntent(intent);
            }
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    /**
     * Reads ButterKnife-bound fields such as frame_index_home_tab_base and static views set in
     * createView, so it relies on both having run.
     */
    @Override
    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View spromotionTab = inflater.inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false);
        frame_index_home_tab_base.addView(spromotionTab);
        // The tab layout is looked up inside the frame it was just added to, not in the root view.
        tabLayout = frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14.0f, 14.0f);
        // A negative offset of 28 dp converted to pixels: at a display density of 3 this gives
        // -84.
        int scrollOffset = -DisplayUtil.dp2px(28);
        tabLayout.setScrollOffset(scrollOffset);

        // The presenter calls run in this order: data, float button, tabs, then placeholder. The
        // click listeners are attached only after them.
        presenter.loadData();
        presenter.initFloatButton();


        presenter.initTabs();
        presenter.initPlaceholder();
        //click search
        linear_index_home_search_base.setOnClickListener(this);
        //click sign
        relative_index_home_sign_base.setOnClickListener(this);
        //click msg
        linear_index_home_msg_base.setOnClickListener(this);
        // Resets the icon and state to closed. Both are static and may still hold an open state
        // from an earlier view.
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        categoryState = 0;
        //category close
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryPop(false);
            }
        });
        //category close
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryPop(false);
            }
        });
        //category open / close
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any other value of categoryState leaves the click without effect.
                if (categoryState == 0) {
                    setupCategoryGrid();
                    toggleCategoryPop(true);
                } else if (categoryState == 1) {
                    toggleCategoryPop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        //页面监听器
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows full white text and hides the bacNor1 layer. Every other page
                // switches the text to color_white_70 and shows the layer.
                if (i == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setBacNor1Alpha(0.0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setBacNor1Alpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //返回到第一个Tab
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start before switching to the first page.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        // The network-settings link is the only part of the error panel wired in this class.
        setNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // Replaces the static presenter on every call, so the static methods use the presenter of
        // the newest instance.
        presenter = new HotSearchCache(this);
    }

    public void setNetSettingClick(){
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetSettingUtil.openNetSetting(IndexHomeNewFragment.this.getActivity());
            }
        });
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    protected void lazyLoad() {


    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a field of the base class. The static views below are looked up in it, so
        // each new view replaces the previous instance's references.
        this.rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = rootView.findViewById(R.id.index_home_new_top_base);
        int statusHeight = DisplayUtil.getStatusBarHeight();
        // Top padding equal to the status-bar height keeps the top bar below the status bar.
        topBase.setPadding(0, statusHeight, 0, 0);
        bacBanner = rootView.findViewById(R.id.v_home_all_bac_banner);
        bacNor = rootView.findViewById(R.id.v_home_all_bac_nor);
        bacNor1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        bacNor2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both overlay layers start hidden, because alpha 0 also sets them to GONE.
        setBacNor1Alpha(0.0f);
        setBacNor2Alpha(0.0f);
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        //strategy
        strategyBase = rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = rootView.findViewById(R.id.viewpager);
        categoryPickRemind = rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = rootView.findViewById(R.id.img_index_home_category_pick_pic);
        //float button
        floatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        dragFloatViewAd = rootView.findViewById(R.id.drag_float_view_index_ad);
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        PageStatTracker.trackPage(getContext(),"");
        // Failures in refreshData or resume are swallowed, and the listener is still notified
        // afterwards.
        try {
            presenter.refreshData();

            presenter.resume();
        }catch (Exception e){

        }
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(true);

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();


        // The listener hears false before the presenter is paused, the reverse of the order in
        // onVisible.
        if (visibilityListener != null) visibilityListener.onVisibilityChanged(false);

        try{
            presenter.pause();
        }catch (Exception e){

        }

        if (isPrepared) {
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        ButterKnife.unbind(this);


        // The shared sign status is reset to "-1" when the view goes, while the static views and
        // the presenter are kept.
        SignStatusHelper.setSignStatus("-1");

        isViewReady = false;

        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");

    }

    @Override
    public LinearLayout getStrategyLayout() {
        return strategyBase;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getSupportFragment() {
        return this;
    }

    /**
     * Handles only the three top-bar views registered in initView; any other id falls through with
     * no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            case R.id.linear_index_home_msg_base:
                onMessageClick();
                break;
        }
    }

    @Override
    public LinearLayout getFloatBase() {
        return linear_float_base;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatImageView() {
        return imageFloatContent;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }


}
