/*
 * Exercises the home tab of IndexActivity. openHome waits for the four-page home pager, and
 * homePage moves that pager and waits for the page's goods. The tests cover the hot word, tab
 * titles and float panel, the category pop grid, price sorting, refresh failure and reload, paging
 * to the total, the back-to-top button and push intents. The pager is reached through the static
 * IndexHomeNewFragment.viewPager, so every test waits for it through openHome or the same
 * condition before using it. goods reads the list data by casting the adapter to GoodsListAdapter.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app719029.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.syvano.shoppingguide.model.GoodsBean;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.goods.GoodsListController;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.ui.widget.GoodsListOrderByView;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class HomeTest extends ShopTestBase {
    private static IndexActivity openHome() {
        IndexActivity activity = start(IndexActivity.class, null);
        // The pager counts as ready once its adapter holds four pages, one per home tab.
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() == 4);
        return activity;
    }

    /** The page of the home pager at position, once its goods are listed. */
    private static View homePage(IndexActivity activity, int position) {
        // Moves without smooth scrolling and idles once so the page's fragment exists before the
        // adapter is asked for it.
        IndexHomeNewFragment.viewPager.setCurrentItem(position, false);
        waitFor(() -> true);
        Fragment page = (Fragment) IndexHomeNewFragment.viewPager.getAdapter().instantiateItem(IndexHomeNewFragment.viewPager, position);
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return page.getView();
    }

    /**
     * Returns true when no price is greater than the next one, so empty and one-item lists count
     * as sorted. For example, 3, 5, 5, 9 gives true and 5, 3 gives false.
     */
    private static boolean byPrice(List<GoodsBean> goods) {
        for (int i = 1; i < goods.size(); i++) {
            if (goods.get(i - 1).getPrice() > goods.get(i).getPrice()) {
                return false;
            }
        }
        return true;
    }

    private static List<GoodsBean> goods(View page) {
        return ((GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter()).getData();
    }

    @Test
    public void homeShowsTheHotWordTheTabsAndThePickGoods() {
        IndexActivity activity = openHome();
        // The hot word and the tab titles come from the server data. Closing the float panel hides
        // it, and the pick page's first load lists 20 goods.
        assertEquals("连衣裙", ((TextView) activity.findViewById(R.id.tv_index_home_search_recommend)).getText().toString());
        CustomTabLayout tabs = activity.findViewById(R.id.index_home_custom_tab);
        assertEquals("精选", tabs.getTab(0).getText().toString());
        assertEquals("食品", tabs.getTab(3).getText().toString());
        assertTrue(shown(activity.findViewById(R.id.linear_float_base)));
        activity.findViewById(R.id.linear_float_close).performClick();
        assertFalse(shown(activity.findViewById(R.id.linear_float_base)));
        View pick = homePage(activity, 0);
        assertEquals(20, goods(pick).size());
    }

    @Test
    public void thePopGridOpensPicksATabAndClosesOnBack() {
        IndexActivity activity = openHome();
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(shown(pop));
        GridView grid = activity.findViewById(R.id.index_home_grid_pop_category);
        assertEquals(4, grid.getAdapter().getCount());
        // Clicking grid cell 2 selects pager page 2 and closes the pop, and the idle lets the
        // close finish. A back press while the pop is open must close the pop without finishing
        // the activity.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertFalse(shown(pop));

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertTrue(shown(pop));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(activity.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(shown(pop));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCategoryTabListsItsGoodsAndSortsThemByPrice() {
        IndexActivity activity = openHome();
        View page = homePage(activity, 1);
        // Category page 1 lists only goods whose titles share its prefix. Order child 2 reloads
        // the list by price, so the list starts unsorted and becomes ascending with its 9 goods.
        for (GoodsBean item : goods(page)) {
            assertTrue(item.getTitle().startsWith("女装"));
        }
        GoodsListOrderByView order = page.findViewById(R.id.order_view_today_category);
        order.getChildAt(2).performClick();
        assertFalse(byPrice(goods(page)));
        waitFor(() -> byPrice(goods(page)));
        assertEquals(9, goods(page).size());
    }

    @Test
    public void pullToRefreshFailsToTheErrorViewWhoseButtonReloads() {
        IndexActivity activity = openHome();
        View page = homePage(activity, 1);
        String url = System.getProperty("shop.api.url");
        // The URL is swapped before refreshing so the refresh fails, shows the error view and
        // stops the refresh indicator. Putting the URL back lets the reload button list the 9
        // goods again.
        System.setProperty("shop.api.url", "http://127.0.0.1:1/");
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor(() -> shown(page.findViewById(R.id.linear_net_error_reload)));
        assertFalse(((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).isRefreshing());

        System.setProperty("shop.api.url", url);
        page.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> !shown(page.findViewById(R.id.linear_net_error_reload)));
        assertEquals(9, goods(page).size());
    }

    @Test
    public void thePickPageListsItsGoodsAgainWhenThePagerComesBack() {
        IndexActivity activity = openHome();
        // Leaving the pick page for page 2 and returning must list its 20 goods again.
        homePage(activity, 0);
        homePage(activity, 2);
        assertEquals(20, goods(homePage(activity, 0)).size());
    }

    @Test
    public void theFloatButtonShowsCurrentOverTotalAndTakesTheListShownToTop() {
        IndexActivity activity = openHome();
        // Page 1 is loaded first, so the float button must follow page 0's list, the one shown.
        // The button appears once the current position passes FLOAT_FROM. Its total reads 28, the
        // server's full count, while the pick page starts with 20.
        homePage(activity, 1);
        RecyclerView list = homePage(activity, 0).findViewById(R.id.swipe_target);
        View floatBtn = activity.findViewById(R.id.relative_float_btn);
        assertFalse(shown(floatBtn));
        list.scrollToPosition(12);
        waitFor(() -> shown(floatBtn));
        int current = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        assertTrue(current > GoodsListController.FLOAT_FROM);
        assertEquals("28", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // To-top returns the list to position 0 and hides the button again.
        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        waitFor(() -> true);
        assertFalse(shown(floatBtn));
        assertEquals(0, ((StaggeredGridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPositions(null)[0]);
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilTheTotal() {
        IndexActivity activity = openHome();
        View pick = homePage(activity, 0);
        RecyclerView list = pick.findViewById(R.id.swipe_target);
        // Position 19 is the last of the first 20, so reaching it loads the next page up to 28.
        // The id filter checks that the goods with id 1 appears only once after the append.
        // Scrolling to 27 afterwards loads nothing more, since 28 is the total.
        list.scrollToPosition(19);
        waitFor(() -> goods(pick).size() == 28);
        assertEquals(1, goods(pick).stream().filter(item -> item.getId() == 1).count());
        list.scrollToPosition(27);
        waitFor(() -> true);
        assertEquals(28, goods(pick).size());
    }

    @Test
    public void pushType6OpensItsUrlAndType13GoesToPickAndJumps() {
        // A controller is kept so newIntent can deliver push intents to the running activity. Type
        // 6 starts an ACTION_VIEW intent for the push URL. Type 13 moves the pager from 2 back to
        // 0 and also opens its URL.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() == 4);
        homePage(activity, 0);
        controller.newIntent(push(6, "https://shop.example/a"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/a", opened.getDataString());

        IndexHomeNewFragment.viewPager.setCurrentItem(2, false);
        controller.newIntent(push(13, "https://shop.example/b"));
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertEquals("https://shop.example/b", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Builds the extras the activity reads for a push: the "push" source marker and an
     * IntentDataBean holding the type and URL.
     */
    private static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }
}
