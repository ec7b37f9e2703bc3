package com.syvano.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.MyGridView;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Getters the home tab gives HotSearchCache. They cover the tab pager and tab layout, the category
 * grid, search hint, message dot, sign views, float-ad views, error view and status-bar
 * placeholder. They also supply the host activity and the fragment whose child manager holds the
 * tab pages.
 */
public interface IndexHomeView {
    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBtn();

    TextView getSearchRecommendView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignLayout();

    LinearLayout getStrategyLayout();

    Activity getHostActivity();

    Fragment getSupportFragment();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    SuperDraweeView getFloatImageView();
}
