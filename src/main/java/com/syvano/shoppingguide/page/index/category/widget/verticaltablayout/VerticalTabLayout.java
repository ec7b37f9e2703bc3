/*
 * Lays out tabs from a TabAdapter in a vertical LinearLayout inside a scroll view, so a long list
 * scrolls. setTabAdapter replaces all tabs and wires each click to select with notification, while
 * setTabSelected selects silently. select keeps exactly one tab checked and records its index in
 * selected, which getSelectedTabPosition returns.
 */
package com.syvano.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of tabs from a TabAdapter; one is selected at a time.
 */
public class VerticalTabLayout extends ScrollView {
    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItemView tab, int position);

        void onTabReselected(VerticalTabItemView tab, int position);
    }

    public interface TabAdapter {
        int getCount();

        VerticalTabItemView getTab(int position);
    }

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only when tabs are added, so setTabHeight must be called before setTabAdapter to take
     * effect.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * Minus one while no tab is selected, for example after an adapter with no tabs.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabAdapter(TabAdapter adapter) {
        container.removeAllViews();
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final VerticalTabItemView tab = adapter.getTab(i);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        // Checks the first tab without telling listeners. With an empty adapter no child exists,
        // so selected stays minus one.
        select(0, false);
    }

    public VerticalTabItemView getTabAt(int position) {
        return (VerticalTabItemView) container.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public void setTabSelected(int position) {
        select(position, false);
    }

    private void select(int position, boolean notify) {
        VerticalTabItemView tab = getTabAt(position);
        // Positions outside the current tabs are ignored, and the selection stays as it was.
        if (tab == null) {
            return;
        }
        // Computed before selected is updated, so clicking the current tab again goes to
        // onTabReselected instead of onTabSelected.
        boolean reselected = position == selected;
        for (int i = 0; i < container.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
        if (!notify) {
            return;
        }
        for (OnTabSelectedListener listener : listeners) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
