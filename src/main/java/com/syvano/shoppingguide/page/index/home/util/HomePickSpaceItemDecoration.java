/*
 * Pads each card of a two-column staggered grid so both outer edges get the full gap, the two
 * columns share one full gap between them, and every card gets the full gap below it.
 */
package com.syvano.shoppingguide.page.index.home.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.syvano.shoppingguide.util.common.DisplayUtil;

/**
 * Gaps of the two-column staggered pick list, in dp.
 */
public class HomePickSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        space = DisplayUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast holds only when the list uses a StaggeredGridLayoutManager; span index 0 is the
        // left column.
        boolean left = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() == 0;
        // Example: with space 16px, a left card gets (16, 0, 8, 16) and a right card gets (8, 0,
        // 16, 16), so 8 + 8 make the middle gap.
        outRect.set(left ? space : space / 2, 0, left ? space / 2 : space, space);
    }
}
