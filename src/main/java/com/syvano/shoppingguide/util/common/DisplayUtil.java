/*
 * Converts dp to pixels with the system display metrics and reads the status bar height from the
 * platform's own dimension resource.
 */
package com.syvano.shoppingguide.util.common;

import android.content.res.Resources;

public class DisplayUtil {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // A missing resource gives id 0, and the height then falls back to 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(double dp) {
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5, plus 0.5,
        // truncated to 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
