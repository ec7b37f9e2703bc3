/*
 * Exercises the nine tab of IndexActivity. nineTab clicks the tab and returns the
 * IndexNineNewFragment view, and tabList waits for a pager page's goods. The tests check the top
 * navigation and tab titles, the two goods-list screens the navigation starts, a push selecting a
 * tab, and the error view with its reload button.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.syvano.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.syvano.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NineTest extends ShopTestBase {
    /**
     * Idles the looper once so the fragment is attached, and returns null if no
     * IndexNineNewFragment is found.
     */
    private static View nineTab(IndexActivity activity) {
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        waitFor(() -> true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexNineNewFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Does not move the pager. It takes the fragment the adapter gives for position and waits
     * until that page's list has goods.
     */
    private static RecyclerView tabList(View tab, int position) {
        ViewPager pager = tab.findViewById(R.id.viewpager);
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        RecyclerView list = page.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void navigationTabsAndTheFirstTabsGoodsShow() {
        View tab = nineTab(start(IndexActivity.class, null));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        RecyclerView navigation = tab.findViewById(R.id.recycler_nine_new_top_navigation);
        // The two navigation entries and the title of tab 1 come from the server data. The first
        // tab lists 13 goods.
        assertEquals(2, navigation.getAdapter().getItemCount());
        CustomTabLayout tabs = tab.findViewById(R.id.custom_smart_text_tab);
        assertEquals("居家", tabs.getTab(1).getText().toString());
        assertEquals(13, tabList(tab, 0).getAdapter().getItemCount());
    }

    @Test
    public void aNavigationClickStartsItsListWithTitleAndTag() {
        IndexActivity activity = start(IndexActivity.class, null);
        View tab = nineTab(activity);
        RecyclerView navigation = tab.findViewById(R.id.recycler_nine_new_top_navigation);
        // Waits until both navigation children are laid out, because findViewByPosition returns
        // only views that exist. Each click records one start, which getNextStartedActivity reads
        // and consumes.
        waitFor(() -> navigation.getChildCount() == 2);
        Class<?>[] screens = {NineGatherGoodsListActivity.class, NineGatherSnapGoodsListActivity.class};
        String[][] extras = {{"9.9精选", "gather"}, {"限量抢", "snap"}};
        // screens and extras are parallel arrays: click i must start screens[i] with extras[i] as
        // its title and tag.
        for (int i = 0; i < 2; i++) {
            navigation.getLayoutManager().findViewByPosition(i).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(extras[i][0], intent.getStringExtra("intent_title"));
            assertEquals(extras[i][1], intent.getStringExtra("intent_tag"));
        }
    }

    @Test
    public void eachGoodsListScreenShowsItsTitleAndTheGoodsOfItsTag() {
        Class<?>[] screens = {NineGatherGoodsListActivity.class, NineGatherSnapGoodsListActivity.class};
        String[] tags = {"gather", "snap"};
        // Each screen is started directly with a made-up title, which it must show as given. It
        // then lists the server's goods for its tag: 20 for gather and 6 for snap.
        int[] counts = {20, 6};
        for (int i = 0; i < 2; i++) {
            Intent intent = new Intent().putExtra("intent_title", "标题" + i).putExtra("intent_tag", tags[i]);
            // The cast is needed because screens holds Class<?>, while start needs a class of an
            // Activity subtype.
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) screens[i], intent);
            assertEquals("标题" + i, ((TextView) screen.findViewById(R.id.tv_goods_list_title)).getText().toString());
            RecyclerView list = screen.findViewById(R.id.swipe_target);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            screen.findViewById(R.id.linear_left_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aPushSelectsTheTabItsUrlNames() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        View tab = nineTab(controller.get());
        ViewPager pager = tab.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("https://shop.example/nine?tab=2");
        // The URL's tab=2 selects pager item 1, so the query value counts tabs from 1.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseButtonReloads() {
        String url = System.getProperty("shop.api.url");
        System.setProperty("shop.api.url", "http://127.0.0.1:1/");
        View tab = nineTab(start(IndexActivity.class, null));
        // The error view is looked up from the swipe layout's parent, the container in which that
        // layout's failed load shows it.
        View error = ((View) tab.findViewById(R.id.swipeToLoadLayout).getParent()).findViewById(R.id.linear_net_error_reload);
        waitFor(() -> shown(error));
        // The URL is restored before the reload, after which the pager gets its adapter and the
        // first tab lists 13 goods again.
        System.setProperty("shop.api.url", url);
        error.findViewById(R.id.btn_net_error_reload).performClick();
        ViewPager pager = tab.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertFalse(shown(error));
        assertEquals(13, tabList(tab, 0).getAdapter().getItemCount());
    }
}
