package com.easy.stro.clean;

public final class StringUtil {
    private StringUtil() {
    }

    /** The decimal digits of [value]. */
    public static String fromInt(int value) {
        return String.valueOf(value);
    }
}
