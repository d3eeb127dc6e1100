/*
 * Stand-in (stubs/android) for the Facebook SDK's internal Utility, which is not served.
 * Only the helper the app calls.
 */
package com.facebook.internal;

public final class Utility {

    private Utility() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
