/*
 * Mutable holder for an error code, message and cause, plus a static helper that rewrites a string
 * one character at a time.
 */
package com.easy.stro.clean;

public final class ErrorInfo {
    public int code;
    public String message;
    public Throwable cause;

    public ErrorInfo(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static String decodeXor(final String str) {
        // Index 0 keeps its character. Because XOR with the same index undoes itself, passing the
        // result through decodeXor again gives back the input.
        char[] chars = str.toCharArray();
        char a = 0;
        for (int j = 0; j < chars.length; j++) {
            //每个字符与其下标按位异或
            a = chars[j];
            a ^= j;
            chars[j] = a;
        }
        String destStr = new String(chars);
        return destStr;
    }
}
