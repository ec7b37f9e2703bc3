/*
 * Exercises the favourites screen under Robolectric against the local ShopServer. openList logs a
 * phone number in, starts CollectGoodsListActivity and waits for its first goods, and the tests
 * then read the list size and the invalid-count label. They also drive manage mode, select-all,
 * clean-invalid and delete, and check the tab's logged-out state. The test that rewrites the
 * server's data file restarts the server and restores the default data in a finally block.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app719029.R;
import com.syvano.shoppingguide.model.GoodsBean;
import com.syvano.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.syvano.shoppingguide.page.goods.GoodsListAdapter;
import com.syvano.shoppingguide.page.index.aindex.IndexActivity;
import com.syvano.shoppingguide.page.personal.login.UserLoginActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CollectTest extends ShopTestBase {
    /**
     * login uses the login activity only as the context for saving the token. The wait ends once
     * the adapter holds at least one item, so callers see only the first page loaded.
     */
    private static CollectGoodsListActivity openList(String phone) {
        login(start(UserLoginActivity.class, null), phone);
        CollectGoodsListActivity activity = start(CollectGoodsListActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Reads the adapter's item count, which grows as later pages are appended and shrinks after a
     * delete.
     */
    private static int count(CollectGoodsListActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    private static String text(CollectGoodsListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutTheTabShowsNotLoggedInAndOpensTheLoginScreen() {
        // logOut runs before every test, so this tab shows its not-logged-in panel. Each
        // getNextStartedActivity call consumes one recorded start: the first comes from showing
        // the panel and the second from the button click.
        IndexActivity activity = start(IndexActivity.class, null);
        activity.findViewById(R.id.tv_index_tab_collect).performClick();
        waitFor(() -> shown(activity.findViewById(R.id.linear_not_login)));
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shown(activity.findViewById(R.id.linear_collect_manage)));
    }

    @Test
    public void loggedInTheGoodsAndTheInvalidCountShow() {
        // This phone's data gives five collected goods, two of them marked invalid.
        CollectGoodsListActivity activity = openList("13700000001");
        assertEquals(5, count(activity));
        assertEquals("2", text(activity, R.id.tv_collect_invalid_num));
        assertFalse(shown(activity.findViewById(R.id.linear_not_login)));
        assertEquals("我的收藏", text(activity, R.id.tv_goods_list_title));
        // The back area finishes the activity rather than going to another screen.
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInvalidCountCoversEveryPageLoaded() throws Exception {
        // Reads the default data file as JSON, replaces its collect list with ids 1 to 30 and
        // marks goods entry 24 invalid. That entry is not counted on the first page, since the
        // label stays at 2 until the rest loads.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/shop.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        JsonArray ids = new JsonArray();
        for (int id = 1; id <= 30; id++) {
            ids.add(id);
        }
        data.add("collect", ids);
        data.getAsJsonArray("goods").get(24).getAsJsonObject().addProperty("invalid", true);
        // startServer reads the temp file through the shop.data property, so the server must be
        // stopped and started again to load it.
        Path file = Files.createTempFile("shop", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("shop.data", file.toString());
        stopServer();
        startServer();
        try {
            CollectGoodsListActivity activity = openList("13700000004");
            assertEquals("2", text(activity, R.id.tv_collect_invalid_num));
            ((RecyclerView) activity.findViewById(R.id.swipe_target)).scrollToPosition(19);
            // Scrolling to position 19 loads the next page. Once all 30 are listed, the label must
            // count the invalid item from that page too: 2 + 1 = 3.
            waitFor(() -> count(activity) == 30);
            assertEquals("3", text(activity, R.id.tv_collect_invalid_num));
        } finally {
            // Clears the property and restarts on the default file so later tests in this class
            // see the original data.
            System.clearProperty("shop.data");
            stopServer();
            startServer();
        }
    }

    @Test
    public void editModeSelectAllAndDeleteEmptyTheList() {
        // Manage mode shows the select-all and invalid bars and relabels the manage button.
        // Select-all counts all five goods, and delete empties the list and leaves manage mode.
        CollectGoodsListActivity activity = openList("13700000002");
        assertFalse(shown(activity.findViewById(R.id.linear_collect_delete)));
        activity.findViewById(R.id.linear_collect_manage).performClick();
        assertEquals("完成", text(activity, R.id.tv_collect_manage));
        assertTrue(shown(activity.findViewById(R.id.linear_all_base)));
        assertTrue(shown(activity.findViewById(R.id.linear_invalid_base)));
        activity.findViewById(R.id.linear_all_cbx).performClick();
        assertEquals("5", text(activity, R.id.tv_collect_all_num));
        activity.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> count(activity) == 0);
        assertEquals("管理", text(activity, R.id.tv_collect_manage));
        assertFalse(shown(activity.findViewById(R.id.linear_collect_delete)));
    }

    @Test
    public void cleaningRemovesOnlyTheInvalidGoods() {
        // Only the invalid checkbox is ticked, so the delete must leave the three valid goods and
        // reset the invalid count to 0.
        CollectGoodsListActivity activity = openList("13700000003");
        activity.findViewById(R.id.linear_collect_manage).performClick();
        activity.findViewById(R.id.linear_invalid_cbx).performClick();
        activity.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> count(activity) == 3);
        for (GoodsBean goods : ((GoodsListAdapter) ((RecyclerView) activity.findViewById(R.id.swipe_target)).getAdapter()).getData()) {
            assertFalse(goods.isInvalid());
        }
        assertEquals("0", text(activity, R.id.tv_collect_invalid_num));
    }
}
