/*
 * Sets item offsets in a RecyclerView. Every item gets the gap below it. In the grid type the side
 * gaps are split so that the two columns' inner halves add up to one full gap.
 */
package com.syvano.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvano.shoppingguide.util.common.DisplayUtil;

/**
 * Gaps between goods: listType 10024 is a two-column grid, 10018 a one-column list;
 * space is the gap in dp below each item (0 takes 5).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static final int TYPE_GRID = 10024;
    private final int listType;
    private final int space;

    public SpaceItemDecoration(Context context, int listType, int space) {
        this.listType = listType;
        // Stored in pixels, so getItemOffsets uses it with no further conversion.
        this.space = DisplayUtil.dp2px(space == 0 ? 5 : space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // Any other type gets only the bottom gap.
        if (listType == TYPE_GRID) {
            // Even adapter positions form the left column. With a 10 px space, the left item gets
            // 10 left and 5 right, and the right item 5 left and 10 right, so both outer edges and
            // the middle gap are 10.
            boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
            outRect.left = left ? space : space / 2;
            outRect.right = left ? space / 2 : space;
        }
    }
}
