/*
 * Turns pager hints, hidden changes and the first resume into one visibility signal.
 * changeVisibility records it and calls onVisible or onInvisible, and onVisible runs lazyLoad by
 * default. Signals before the first resume are dropped, and onResume then sends the current state
 * once, so loading starts only after the view exists. View creation runs createView, binding,
 * onPrepareLoad and initView in that order.
 */
package com.syvano.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragments that load lazily inside pagers and tabs: lazyLoad() runs when the fragment becomes
 * visible (the user-visible hint in a pager, a hidden change in tabs, the first resume).
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Activity activity;
    protected boolean isPrepared;
    protected boolean isFragmentVisible;
    private boolean resumedOnce;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, so it must not touch views here.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createView must assign rootView, because binding and the return value both use it.
        createView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        onPrepareLoad();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view goes away.
        isPrepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume forwards the state; later resumes send nothing, so returning from
        // another screen does not load again.
        if (!resumedOnce) {
            resumedOnce = true;
            // Example: a pager page whose hint became true before it resumed gets onVisible here,
            // while an off-screen page with the hint false gets onInvisible.
            changeVisibility(getUserVisibleHint() && !isHidden());
        }
    }

    private void changeVisibility(boolean visible) {
        // Hints that arrive while the fragment is still being created are ignored; the first
        // resume reports the state in their place.
        if (!resumedOnce) {
            return;
        }
        isFragmentVisible = visible;
        if (visible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void onPrepareLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void initPresenter() {
    }

    public Activity getHostActivity() {
        return activity;
    }
}
