/*
 * Builds keys that name where an event came from, and logs each event as one comma-joined info
 * line.
 */
package com.syvano.shoppingguide.util.stat.track.event;

import android.content.Context;

import com.syvano.shoppingguide.util.log.LogUtil;

/**
 * Event statistics, written to the log, and the keys that name where an event came from.
 */
public class StatTracker {
    public static String buildStatKey(boolean isSearch, String from, String name) {
        // For example, true, home and banner give search:home/banner; a null part appears as the
        // text null.
        return (isSearch ? "search:" : "") + from + "/" + name;
    }

    public static void trackEvent(Context context, String type, String name, String position, String mode, String extra) {
        // The fields are always logged in this order: type, name, position, mode, extra.
        LogUtil.info("event:" + type + "," + name + "," + position + "," + mode + "," + extra);
    }
}
