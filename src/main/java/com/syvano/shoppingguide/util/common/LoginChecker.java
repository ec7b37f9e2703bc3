/*
 * Reads and writes the token under the private preferences file and key that ParamsBuilder names.
 */
package com.syvano.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_net.params.ParamsBuilder;

/**
 * The login token, kept where ParamsBuilder reads it for every request.
 */
public class LoginChecker {
    public static boolean isLoggedIn(Context context) {
        // A missing token and an empty token both count as logged out.
        return !TextUtils.isEmpty(context.getSharedPreferences(ParamsBuilder.PREFS, Context.MODE_PRIVATE)
                .getString(ParamsBuilder.TOKEN, null));
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but the in-memory preferences hold the token at
        // once, so isLoggedIn returns true right after.
        context.getSharedPreferences(ParamsBuilder.PREFS, Context.MODE_PRIVATE).edit()
                .putString(ParamsBuilder.TOKEN, token).apply();
    }
}
