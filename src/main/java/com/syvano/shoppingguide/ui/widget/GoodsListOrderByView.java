/*
 * Builds one equally wide, centred text item for each entry of the order names array, and a click
 * on an item makes that item's index the current order. The current item is colored with the main
 * color and the others with the text color. The listener hears only real changes, and only after
 * the colors are updated.
 */
package com.syvano.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;

/**
 * The order bar of a goods list: default, sales, price up, price down (orders 0 to 3).
 */
public class GoodsListOrderByView extends LinearLayout {
    public interface OnOrderChangeListener {
        void onOrderChange(int order);
    }

    /**
     * Starts at 0, so the first item is highlighted before any click, and clicking it then reports
     * nothing.
     */
    private int order;
    private OnOrderChangeListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] names = getResources().getStringArray(R.array.goods_list_orders);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            // The loop variable keeps changing, so each click listener captures its own copy of
            // the index.
            final int itemOrder = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(itemOrder);
                }
            });
            // Width 0 with weight 1 splits the bar's width equally among the items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Runs after every item is added, because showOrder colors only the children that already
        // exist.
        showOrder();
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    private void setOrder(int order) {
        // A click on the current item is ignored, so the listener is never called twice for the
        // same order.
        if (order == this.order) {
            return;
        }
        this.order = order;
        showOrder();
        if (listener != null) {
            listener.onOrderChange(order);
        }
    }

    private void showOrder() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == order ? R.color.color_main : R.color.color_text));
        }
    }
}
