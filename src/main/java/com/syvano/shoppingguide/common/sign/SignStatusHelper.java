/*
 * Holds one sign-in status string shared process-wide through static calls; any caller's set is
 * seen by every later get, and it starts as "-1".
 */
package com.syvano.shoppingguide.common.sign;

/**
 * Today's sign-in state: "1" signed, "0" not signed, "-1" not known.
 */
public class SignStatusHelper {
    private static String signStatus = "-1";

    public static void setSignStatus(String status) {
        signStatus = status;
    }

    public static String getSignStatus() {
        return signStatus;
    }
}
