/*
 * Robolectric tests of the brand screen: its title, its category tabs, the brand and goods lists
 * of each category, the back button, and the error view shown when loading fails. Pages are
 * reached through the pager adapter, and every check waits for asynchronous loads. The expected
 * names and counts depend on the data served to the tests.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.page.brand.BrandActivity;
import com.syvano.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;

public class BrandTest extends ShopTestBase {
    private static BrandActivity open() {
        BrandActivity activity = start(BrandActivity.class, new Intent().putExtra("intent_title", "品牌特卖"));
        // A pager adapter exists only once the categories have loaded, so tabs and pages can be
        // read after this.
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        return activity;
    }

    /** The page of category position, once its brands and goods are listed. */
    private static View page(BrandActivity activity, int position) {
        ViewPager pager = activity.getViewPager();
        // instantiateItem hands back the fragment at this position, and that fragment's view holds
        // both lists.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        RecyclerView goods = page.findViewById(R.id.swipe_target);
        // Waits only for the goods list; the brand list is read as it stands.
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        return page;
    }

    private static int count(View page, int id) {
        return ((RecyclerView) page.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void theTitleTabsAndTheFirstCategorysBrandsAndGoodsShow() {
        BrandActivity activity = open();
        assertEquals("品牌特卖", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CustomTabLayout tabs = activity.findViewById(R.id.custom_smart_text_tab);
        // The first tab carries the first category's name.
        assertEquals("美妆", tabs.getTab(0).getText().toString());
        View first = page(activity, 0);
        // The first category lists 2 brands and 9 goods and shows a header image.
        assertEquals(2, count(first, R.id.recycler_brand_bac));
        assertEquals(9, count(first, R.id.swipe_target));
        assertTrue(((android.widget.ImageView) first.findViewById(R.id.img_brand_bac)).getDrawable() != null);

        // A tab click moves the pager at once, with no wait needed.
        tabs.getTab(1).performClick();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        View second = page(activity, 1);
        // The second category lists 1 brand and 10 goods.
        assertEquals(1, count(second, R.id.recycler_brand_bac));
        assertEquals(10, count(second, R.id.swipe_target));

        activity.findViewById(R.id.linear_left_back).performClick();
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorViewWhoseButtonReloads() {
        String url = System.getProperty("shop.api.url");
        // Points the API at a local port expected to refuse connections, so the first load fails.
        System.setProperty("shop.api.url", "http://127.0.0.1:1/");
        BrandActivity activity = start(BrandActivity.class, new Intent().putExtra("intent_title", "品牌"));
        waitFor(() -> shown(activity.findViewById(R.id.linear_net_error_reload)));
        // The address is restored before the reload, so the retry reaches the served data.
        System.setProperty("shop.api.url", url);
        activity.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> activity.getViewPager().getAdapter() != null);
        // A successful reload hides the error view and lists the first category's 9 goods again.
        assertFalse(shown(activity.findViewById(R.id.linear_net_error_reload)));
        assertEquals(9, count(page(activity, 0), R.id.swipe_target));
    }
}
