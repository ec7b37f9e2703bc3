/*
 * Robolectric tests of the category tab on the home screen. They cover the level-one tabs and the
 * vertical pager following each other, and the error view with its settings link and reload. They
 * also cover the search bar's hot word and its fallback, the searches started from the bar, from a
 * level-two item or from an empty box, and a late answer after the activity is destroyed.
 * openCategoryTab waits for the home tab to load before it changes the API address and the tab, so
 * a bad address affects only the category load.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.GoodsBean;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.category.widget.vertical.DummyViewPager;
import com.syvano.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.syvano.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.syvano.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.syvano.shoppingguide.page.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends ShopTestBase {
    private IndexActivity openCategoryTab() {
        // Keeps the current API address, so the category tab loads normally.
        return openCategoryTab(System.getProperty("shop.api.url"));
    }

    /** Opens the category tab once the home tab has loaded, with the API at url from then on. */
    private IndexActivity openCategoryTab(String url) {
        IndexActivity activity = start(IndexActivity.class, null);
        // The home pager reaching four pages marks the end of the home load, so the home screen's
        // requests never use the address set next.
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() == 4);
        System.setProperty("shop.api.url", url);
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        // The lookup stays null until the category page's view is attached.
        waitFor(() -> activity.findViewById(R.id.tab_layout_category_level1) != null);
        return activity;
    }

    private static View categoryPage(IndexActivity activity) {
        // Three parents above the level-one tabs is the view holding the whole category page,
        // including its error view; the count follows the layout nesting.
        return (View) activity.findViewById(R.id.tab_layout_category_level1).getParent().getParent().getParent();
    }

    @Test
    public void categoriesShowAndTabsFollowThePagerBothWays() {
        IndexActivity activity = openCategoryTab();
        VerticalTabLayout tabs = activity.findViewById(R.id.tab_layout_category_level1);
        DummyViewPager pager = activity.findViewById(R.id.vertical_viewpager_category_level1);
        // Three level-one categories are expected once loaded.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The search bar shows the hot word assigned to this tab, and the category content is
        // visible.
        assertEquals("连衣裙", ((TextView) activity.findViewById(R.id.tv_search_keyword)).getText().toString());
        assertTrue(shown(activity.findViewById(R.id.linear_category_base)));
        assertEquals("女装", ((TextView) tabs.getTabAt(0).findViewById(R.id.tv_category_level1_name)).getText().toString());
        // The first pager child is the grid of the first category's level-two items, three of
        // them.
        GridView level2 = (GridView) pager.getChildAt(0);
        assertEquals(3, level2.getAdapter().getCount());

        // Tab to pager: clicking the third tab moves the pager to index 2.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Pager to tab: page 1 selects and checks tab 1 and unchecks tab 2, so only one tab is
        // checked.
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(tabs.getTabAt(1).isChecked());
        assertFalse(tabs.getTabAt(2).isChecked());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndItsButtonReloads() {
        String url = System.getProperty("shop.api.url");
        IndexActivity activity = openCategoryTab("http://127.0.0.1:1/");
        View page = categoryPage(activity);
        waitFor(() -> shown(page.findViewById(R.id.linear_net_error_reload)));
        // The settings link starts the system wireless settings screen.
        page.findViewById(R.id.tv_net_error_go_net_setting).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Restoring the address before the reload lets the retry succeed with three categories.
        System.setProperty("shop.api.url", url);
        page.findViewById(R.id.btn_net_error_reload).performClick();
        DummyViewPager pager = activity.findViewById(R.id.vertical_viewpager_category_level1);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        assertFalse(shown(page.findViewById(R.id.linear_net_error_reload)));
    }

    @Test
    public void theSearchBarShowsTheAssignedHotWordElseSearch() {
        IndexActivity activity = openCategoryTab();
        TextView search = activity.findViewById(R.id.tv_search_keyword);
        assertEquals("连衣裙", search.getText().toString());

        // Removing the hot search at index 1 takes this tab's word out of the cache, so the bar
        // falls back to the plain search text.
        HotSearchCache.list.remove(1);
        // Switching to home and back, then reloading the config, makes the bar read the changed
        // cache.
        activity.findViewById(R.id.tv_index_tab_home).performClick();
        activity.findViewById(R.id.tv_index_tab_category).performClick();
        waitFor(() -> true);
        HotSearchCache.loadConfig(activity);
        assertEquals("搜索", search.getText().toString());
    }

    @Test
    public void searchOpensWithTheHotWordAndItsGoods() {
        IndexActivity activity = openCategoryTab();
        activity.findViewById(R.id.linear_title_search_bac).performClick();
        // The bar click starts the search screen, and the started intent is then reused to open
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = start(SearchActivity.class, intent);
        assertEquals("连衣裙", ((EditText) search.findViewById(R.id.et_search_keyword)).getText().toString());
        RecyclerView list = search.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Every result title contains the hot word, and exactly four goods match.
        for (GoodsBean goods : ((GoodsListAdapter) list.getAdapter()).getData()) {
            assertTrue(goods.getTitle().contains("连衣裙"));
        }
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aLevel2ClickSearchesItsNameAndAnEmptyBoxSearchesNothing() {
        IndexActivity activity = openCategoryTab();
        DummyViewPager pager = activity.findViewById(R.id.vertical_viewpager_category_level1);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        GridView level2 = (GridView) pager.getChildAt(0);
        // Clicking the second level-two item starts a search with that item's name as the keyword.
        level2.performItemClick(level2.getChildAt(1), 1, 1);
        assertEquals("T恤", shadowOf(activity).getNextStartedActivity().getStringExtra("intent_keyword"));

        SearchActivity search = start(SearchActivity.class, new Intent());
        // Searching with an empty box shows the empty-search toast and loads no goods.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void anAnswerAfterTheViewIsDestroyedTouchesNoView() throws Exception {
        // Built through a controller so the test can destroy the activity itself.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter().getCount() == 4);
        // the stand-in answers once the view is gone
        synchronized (server) {
            controller.get().findViewById(R.id.tv_index_tab_category).performClick();
            // Idling the main looper runs the click's work before the activity is destroyed.
            shadowOf(Looper.getMainLooper()).idle();
            controller.destroy();
        }
        // The sleep gives the answer time to arrive, and the idle that follows delivers it on the
        // main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Any line logged under the app's tag that mentions a NullPointerException fails the test,
        // and that line becomes the failure message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("shoppingguide")) {
            assertFalse(item.msg, item.msg.contains("NullPointerException"));
        }
    }
}
