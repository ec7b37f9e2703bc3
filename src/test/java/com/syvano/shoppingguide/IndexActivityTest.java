/*
 * Checks IndexActivity's bottom bar. shownTabs collects the visible tab fragments. One test clicks
 * each tab in turn and expects exactly one visible fragment of the matching class, with that tab
 * view selected. The other checks that back from a tab finishes the activity.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.category.IndexCategoryPro2Fg;
import com.syvano.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.syvano.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvano.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class IndexActivityTest extends ShopTestBase {
    /** The tab fragments that are added and not hidden. */
    private static List<Fragment> shownTabs(IndexActivity activity) {
        // Keeps only BaseChildFragment instances that are not hidden, so other fragments the
        // manager holds are ignored.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseChildFragment && !fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        return shown;
    }

    @Test
    public void startsOnHomeAndTheBottomBarSwitchesTabs() {
        IndexActivity activity = start(IndexActivity.class, null);
        assertTrue(shownTabs(activity).get(0) instanceof IndexHomeNewFragment);
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() == 4);

        // tabs and fragments are parallel arrays: clicking tabs[i] must leave only a fragments[i]
        // instance shown. The last click returns to home.
        int[] tabs = {R.id.tv_index_tab_category, R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine, R.id.tv_index_tab_collect,
                R.id.tv_index_tab_home};
        Class<?>[] fragments = {IndexCategoryPro2Fg.class, IndexDdqNewFragment.class, IndexNineNewFragment.class,
                IndexCollectFragment.class, IndexHomeNewFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            assertEquals(1, shownTabs(activity).size());
            assertTrue(fragments[i].isInstance(shownTabs(activity).get(0)));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void backKeyLeavesFromATabWithoutPop() {
        // Back pressed on the nine tab, with nothing popped up, finishes the activity instead of
        // returning to home.
        IndexActivity activity = start(IndexActivity.class, null);
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        waitFor(() -> true);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
