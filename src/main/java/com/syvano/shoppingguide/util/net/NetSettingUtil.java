/*
 * Opens the system wireless settings screen from the given context, starting it without a new-task
 * flag.
 */
package com.syvano.shoppingguide.util.net;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingUtil {
    public static void openNetSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
