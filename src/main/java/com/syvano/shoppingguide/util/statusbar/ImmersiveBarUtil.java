/*
 * Acts only when immersive is true. It sets the window flag and pads the title bar together, so
 * the title bar's content is not drawn under the status bar.
 */
package com.syvano.shoppingguide.util.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.syvano.shoppingguide.util.common.DisplayUtil;

public class ImmersiveBarUtil {
    /**
     * Lays the page under a translucent status bar and moves the title bar below it.
     */
    public static void initTitleBar(Activity activity, View titleBar, boolean immersive) {
        if (!immersive) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The height is added to the existing top padding, so calling this twice on one title bar
        // pads it twice.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + DisplayUtil.getStatusBarHeight(),
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
