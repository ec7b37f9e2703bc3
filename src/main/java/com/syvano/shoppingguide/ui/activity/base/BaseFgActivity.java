/*
 * Runs pager setup in the post-bind hook, after initView and before the first load.
 */
package com.syvano.shoppingguide.ui.activity.base;

/**
 * Pages that hold fragments in a pager.
 */
public abstract class BaseFgActivity extends BaseActivity {
    @Override
    protected void onBindEnd() {
        setupPager();
    }

    protected void setupPager() {
    }
}
