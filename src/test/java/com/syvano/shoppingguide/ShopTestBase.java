/*
 * Shared base for the tests. Before each class it starts a ShopServer on the default data file, or
 * on the shop.data property, with its clock fixed at 12:30, and puts the server's URL into
 * shop.api.url. Before each test it clears the login token. It gives tests the start, waitFor,
 * shown and login helpers. startServer and stopServer are public static, so a test can restart the
 * server on other data.
 */
package com.syvano.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvano.shoppingguide.server.ShopServer;
import com.syvano.shoppingguide.util.common.LoginChecker;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalTime;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the API stand-in on 127.0.0.1; the stand-in's clock
 * stands at 12:30.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /**
     * Static so the static helpers and restarts reach the same instance; each startServer call
     * replaces it.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The fixed clock keeps time-dependent data, such as which DDQ round is running, the same
        // on every run.
        server = new ShopServer(System.getProperty("shop.data", "stubs/server/shop.json"), () -> LocalTime.of(12, 30));
        // The tests swap shop.api.url to make loads fail and then restore this value.
        System.setProperty("shop.api.url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logOut() {
        // Saving null clears the token so every test starts logged out.
        LoginChecker.saveToken(RuntimeEnvironment.getApplication(), null);
    }

    /** Runs the main looper until the condition holds, as answers of the stand-in arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // Polls against a 10-second deadline. Each pass idles the main looper to run posted work,
        // then sleeps 10 ms so server replies from other threads can arrive. The final idle runs
        // whatever the deciding step posted. With an already-true condition only that idle runs,
        // which is why waitFor(() -> true) serves as a single idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume until it is visible. intent
        // may be null, and every test in these files passes null unless it needs extras.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    public static boolean shown(View view) {
        // A missing view counts as not shown, and isShown also requires every ancestor to be
        // visible.
        return view != null && view.isShown();
    }

    public static void login(Activity activity, String phone) {
        // Stores the server's token for phone; the activity serves only as the context.
        LoginChecker.saveToken(activity, server.loginToken(phone));
    }
}
