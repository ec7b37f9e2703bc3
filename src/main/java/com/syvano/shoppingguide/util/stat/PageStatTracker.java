/*
 * Formats page and tab views into info log lines, one per call.
 */
package com.syvano.shoppingguide.util.stat;

import android.content.Context;

import com.syvano.shoppingguide.util.log.LogUtil;

/**
 * Page statistics: the pages and tabs shown, written to the log.
 */
public class PageStatTracker {
    public static void trackPage(Context context, String name) {
        LogUtil.info("page_show:" + name);
    }

    public static void trackTab(Context context, String index, String from, String name, String id) {
        // Reads as from/index:name#id, so a tab from home at index 2 named shoes with id 7 logs
        // tab_show:home/2:shoes#7.
        LogUtil.info("tab_show:" + from + "/" + index + ":" + name + "#" + id);
    }
}
