/*
 * View contract that BrandActivityPresenter reads all its widgets from; the presenter reaches the
 * screen only through these getters, so each has to return the screen's live widget.
 */
package com.syvano.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvano.shoppingguide.ui.activity.base.BaseFgActivity;
import com.syvano.shoppingguide.ui.widget.HackyViewPager;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface BrandActivityView {
    BaseFgActivity getBaseActivity();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();
}
