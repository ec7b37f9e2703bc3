/*
 * Builds a horizontally scrolling row of text tabs, one for each pager page, titled from the
 * adapter's page titles. setViewPager must come first: it stores the pager, listens for page
 * selection and builds the tabs. notifyDataSetChanged rebuilds the tabs from the adapter and marks
 * the current page. A tab click sets the pager's page, and the pager's selection marks the tab in
 * turn. The selected tab gets the main color and the selected size, and is scrolled so that it
 * sits scrollOffset pixels from the left edge.
 */
package com.syvano.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.util.common.DisplayUtil;

/**
 * A scrolling strip of the pager's page titles: a click selects the page, the page marks its tab.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager viewPager;
    /**
     * Both sizes are in sp, as select applies them; a change through setTabTextSize takes effect
     * on the next select.
     */
    private float selectedSize = 16f;
    private float normalSize = 14f;
    /**
     * The number of pixels kept visible to the left of the selected tab after scrolling; 0 puts
     * the tab at the left edge.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        // The strip wraps its content in width, so the scroll view can scroll when the tabs are
        // wider than itself.
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabTextSize(float selected, float normal) {
        selectedSize = selected;
        normalSize = normal;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs are removed first, so calling this again never appends duplicates.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp of padding on each side of every tab, converted to pixels once for the whole loop.
        int padding = DisplayUtil.dp2px(12);
        // A pager without an adapter gets no tabs instead of a failure.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page after a rebuild, since no page change event arrives for
        // it.
        select(viewPager.getCurrentItem());
    }

    public TextView getTab(int position) {
        // getChildAt gives null for a position with no tab.
        return (TextView) strip.getChildAt(position);
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = getTab(i);
            // setSelected lets selector colors or drawables on the tab follow the selection as
            // well.
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_main : R.color.color_text));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? selectedSize : normalSize);
        }
        View tab = strip.getChildAt(position);
        // A position with no tab, as with an empty adapter, skips the scroll.
        if (tab != null) {
            // A tab whose left is 300 px with an offset of 100 scrolls to 100; a tab at 50 clamps
            // to 0 rather than a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }
}
