/*
 * Exercises the DDQ tab of IndexActivity. ddqTab clicks the bottom-bar tab and returns the
 * IndexDdqNewFragment view, and roundPage moves the tab's ViewPager to a round and waits until
 * that page stops loading. The tests check the round indicator, the empty and error views, and the
 * app bar's scroll offset. The server clock is fixed, so the running round and the starting
 * selection are the same on every run. The fragment's static appBarLayout and scrollOffset are set
 * and read directly.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.syvano.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import org.junit.Test;

import java.time.Duration;

public class DdqTest extends ShopTestBase {
    /**
     * waitFor with an always-true condition just idles the main looper once so the tab's fragment
     * is attached. Returns null if no IndexDdqNewFragment is found.
     */
    private static View ddqTab(IndexActivity activity) {
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        waitFor(() -> true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexDdqNewFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The list page of round position, once its load has ended. */
    private static View roundPage(View tab, int position) {
        ViewPager pager = tab.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        waitFor(() -> true);
        // Takes the fragment the pager adapter gives for position, then waits for its loading view
        // to hide so the list or empty view is final.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        waitFor(() -> !shown(page.findViewById(R.id.linear_loading)));
        return page;
    }

    @Test
    public void roundsShowWithTheRunningOneSelectedAndItsGoods() {
        // With the clock at 12:30, round index 2 (12:00) is the running one. Pager and indicator
        // both start there, and that round lists five goods.
        View tab = ddqTab(start(IndexActivity.class, null));
        RecyclerIndicatorView indicator = tab.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter() != null);
        assertEquals(5, indicator.getAdapter().getItemCount());
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, indicator.getSelected());
        View first = indicator.getLayoutManager().findViewByPosition(2);
        assertEquals("12:00", ((TextView) first.findViewById(R.id.tv_round_time)).getText().toString());
        assertEquals("抢购中", ((TextView) first.findViewById(R.id.tv_round_state)).getText().toString());
        View page = roundPage(tab, 2);
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        assertFalse(shown(page.findViewById(R.id.relative_empty_base)));
    }

    @Test
    public void aRoundWithoutGoodsShowsTheEmptyViewAndAClickMovesThePager() {
        View tab = ddqTab(start(IndexActivity.class, null));
        RecyclerIndicatorView indicator = tab.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter() != null);
        // Clicking indicator item 4 moves the pager and the selection together. That round has no
        // goods, so its page shows the empty view.
        indicator.getLayoutManager().findViewByPosition(4).performClick();
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, indicator.getSelected());
        View page = roundPage(tab, 4);
        assertTrue(shown(page.findViewById(R.id.relative_empty_base)));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseButtonReloads() {
        // The first load is pointed at an endpoint where it fails. The saved URL is put back
        // before the reload button is clicked, so the reload reaches the server and the indicator
        // gets its adapter.
        String url = System.getProperty("shop.api.url");
        System.setProperty("shop.api.url", "http://127.0.0.1:1/");
        View tab = ddqTab(start(IndexActivity.class, null));
        waitFor(() -> shown(tab.findViewById(R.id.linear_net_error_reload)));
        System.setProperty("shop.api.url", url);
        tab.findViewById(R.id.btn_net_error_reload).performClick();
        RecyclerIndicatorView indicator = tab.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter() != null);
        assertFalse(shown(tab.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void aGestureUpTheListKeepsTheCollapsedBarFromItsOwnStart() {
        View tab = ddqTab(start(IndexActivity.class, null));
        View page = roundPage(tab, 2);
        // Collapsing the bar without animation makes scrollOffset negative, and the gestures must
        // not make it non-negative again.
        IndexDdqNewFragment.appBarLayout.setExpanded(false, false);
        waitFor(() -> IndexDdqNewFragment.scrollOffset < 0);
        View swipe = page.findViewById(R.id.swipeToLoadLayout);
        View.OnTouchListener touch = shadowOf(swipe).getOnTouchListener();
        // one gesture up the list, then a new one up from lower than where the first ended
        int[][] gestures = {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100},
                {MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}};
        // Each pair is an action and a y, with x fixed at 100, passed straight to the swipe
        // layout's touch listener. The second gesture moves from 400 to 380, which is 20 upward
        // from its own start. Measured from the first gesture's end at 100, it would read as 280
        // downward.
        for (int[] event : gestures) {
            touch.onTouch(page, MotionEvent.obtain(0, 0, event[0], 100, event[1], 0));
        }
        // Advances the looper a second so any delayed reaction to the gestures has run before the
        // offset is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(IndexDdqNewFragment.scrollOffset < 0);
    }
}
