/*
 * Hosts the brand page screen: a title bar with a back button, a custom tab strip over a pager,
 * and a network-error panel. The activity only looks up and sizes views and wires two clicks.
 * initPresenter creates a BrandActivityPresenter with this activity as its view. initView calls
 * init on that presenter, so initPresenter must have run before it. The presenter reaches the
 * tabs, pager, title, top image and error views only through the getters at the end. Back taps
 * close the screen, and the settings link in the error panel opens the system network settings.
 */
package com.syvano.shoppingguide.page.brand;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.syvano.shoppingguide.page.brand.presenter.BrandPresenter;
import com.syvano.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.syvano.shoppingguide.util.common.DisplayUtil;
import com.syvano.shoppingguide.util.net.NetSettingUtil;
import com.syvano.shoppingguide.util.stat.PageStatTracker;
import com.syvano.shoppingguide.util.statusbar.ImmersiveBarUtil;

public class BrandActivity extends BaseFgActivity implements BrandActivityView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    public HackyViewPager viewPager;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;
    /**
     * Replaced in initView by the intent_title extra, which is null when the extra is absent.
     */
    private String title = "Title";

    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;
    private LinearLayout floatBtnNumLayout;
    private LinearLayout floatBtnToTopLayout;
    private RelativeLayout floatBtnLayout;

    private BrandPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The bound fields used below, such as llTitleBar and linear_brand_top_base, are read
        // right after this call, so they must already be set when super.onCreate returns.
        super.onCreate(savedInstanceState);

        viewPager = findViewById(R.id.viewpager);

        floatBtnNumCurrent = findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = findViewById(R.id.relative_float_btn);

        ImmersiveBarUtil.initTitleBar(this, llTitleBar, true);

        // Extend the top areas by the status bar height on translucent status bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int barHeight = DisplayUtil.getStatusBarHeight();
            // Both casts assume the views sit directly in a RelativeLayout; any other parent type
            // throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            // Example: a 48 px top area with a 24 px status bar becomes 72 px, so the area also
            // covers the status bar.
            layoutParams.height = layoutParams.height + barHeight;
            // Setting the params back is what makes the changed height take effect, because
            // setLayoutParams requests a new layout pass.
            linear_brand_top_base.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            imgLayoutParams.height = barHeight + imgLayoutParams.height;
            img_top_bar.setLayoutParams(imgLayoutParams);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The tab layout is inflated with attachToRoot false and then added explicitly, so it
        // becomes the child of tab and the custom tab view can be found inside tab.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);

        title = intent.getStringExtra("intent_title");

        // tabLayout is assigned above, before init runs, so getTabLayout no longer returns null by
        // the time the presenter is initialised.
        presenter.init();

        // The activity itself is the listener; onClick below handles only the back button's id.
        linear_left_back.setOnClickListener(this);

        setNetErrorListener();
    }

    public void setNetErrorListener() {

        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingUtil.openNetSetting(BrandActivity.this);
            }
        });
    }

    @Override
    protected void setupPager() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandActivityPresenter(this);
    }

    @Override
    public void onClick(View v) {

        // Ids other than linear_left_back fall through the switch and are ignored.
        switch (v.getId()) {

            case R.id.linear_left_back:
                goBack();
                break;
        }
    }

    public void goBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Records a page view on every resume, with an empty page name.
        PageStatTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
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
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }
}
