/*
 * Every page starts in this order inside onCreate: the layout is set and bound, then the intent,
 * page tag, presenter, views, the post-bind hook and the first load. Hooks a page does not
 * override do nothing.
 */
package com.syvano.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Pages: the layout is set and bound, then the presenter, the views and the first load follow.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Intent intent;
    protected String pageTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the annotated views are looked up in that
        // layout.
        ButterKnife.bind(this);
        // Stored before any hook runs, so initView and loadData can read extras through this
        // field.
        intent = getIntent();
        initPageTag();
        initPresenter();
        initView(savedInstanceState);
        onBindEnd();
        // This runs last, so a page's load can use everything initView set up.
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected void initPageTag() {
    }

    protected void onBindEnd() {
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
