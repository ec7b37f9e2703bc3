// Stand-in for the maker's lib_net module (not served): adds the common request parameters.
package com.dtk.lib_net.params;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {
    public static final String PREFS = "user";
    public static final String TOKEN = "token";

    public static Map<String, String> build(Map<String, String> params, Context context) {
        Map<String, String> all = new HashMap<>(params);
        all.put("app_id", context.getPackageName());
        all.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
        String token = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null);
        if (token != null) {
            all.put(TOKEN, token);
        }
        return all;
    }
}
