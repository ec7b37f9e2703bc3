/*
 * Fills the tab fragment's list, status scroll area, error, loading and empty views from its
 * layout by id, and clears them again on unbind. The fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView. These fields are therefore valid only
 * between those two calls.
 */
package com.syvano.shoppingguide.page.index.nine;

import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Nine_new Tab 页面绑定类
 */

public class NineNewListFragment$$ViewBinder<T extends NineNewListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {


        // Each lookup is required: a missing id or a view of another type makes binding fail with
        // an error naming the field.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.scrollLoadStatusBase = finder.castView(finder.findRequiredView(source, R.id.scroll_load_status_base, "field 'scrollLoadStatusBase'"), R.id.scroll_load_status_base, "field 'scrollLoadStatusBase'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_net_error_reload, "field 'linearErrorReload'"), R.id.linear_net_error_reload, "field 'linearErrorReload'");
        target.tvNetErrorGoNetSetting = finder.castView(finder.findRequiredView(source, R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'"), R.id.tv_net_error_go_net_setting, "field 'tvNetErrorGoNetSetting'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_net_error_reload, "field 'btnErrorReload'"), R.id.btn_net_error_reload, "field 'btnErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {

        // Nulling every bound field drops the fragment's references to its destroyed view
        // hierarchy, while the fragment instance itself may live on.
        target.recyclerGoodsList = null;
        target.scrollLoadStatusBase = null;
        target.linearErrorReload = null;
        target.tvNetErrorGoNetSetting = null;
        target.btnErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
