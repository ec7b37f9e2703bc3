/*
 * Each attach writes the activity into a static field that all instances share; it hides
 * BaseFragment's field of the same name. onVisibleEmpty does nothing by default.
 */
package com.syvano.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * The start screen's tab fragments; their activity is shared with their static helpers.
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public void onVisibleEmpty() {
    }
}
