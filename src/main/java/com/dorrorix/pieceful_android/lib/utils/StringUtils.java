package com.dorrorix.pieceful_android.lib.utils;

public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        // trim drops all characters up to space, so tabs and newlines count as blank too.
        return str == null || str.trim().length() == 0;
    }
}
