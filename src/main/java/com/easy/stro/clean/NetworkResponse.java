/*
 * Holds one network result: the okhttp request, response headers, status code, final url, a typed
 * body and whether it came from cache. ImageRequest's Dispatcher reads body and shows it only when
 * it is a Bitmap.
 */
package com.easy.stro.clean;

import java.util.Map;

public final class NetworkResponse<T> implements Response {
    public boolean fromCache;
    public okhttp3.Request request;
    public Map<String, String> headers;
    public T body;
    public String url;
    public int statusCode;
    /**
     * Always returns each character XOR-ed with its index, because mode starts at 74 and case 74
     * does that transform and returns on the first pass of the loop. Applying it twice gives back
     * the input.
     */
    public static String xorDecode(String input) {
        int mode = 74;
        int i1 = 55;
        boolean isAlternativePath = false;

        while (true) {
            char[] charArray = null;
            switch (mode) {
                case 72:
                    isAlternativePath = true;
                    mode = 73;
                    break;
                case 73:
                    switch (i1) {
                        case 94:
                            isAlternativePath = true;
                            mode = 72;
                            break;
                        case 95:
                        case 96:
                            mode = 74;
                            i1 = 55;
                            break;
                    }
                    if (!isAlternativePath) {
                        charArray = input.toCharArray();
                        for (int i2 = 0; i2 < charArray.length; i2++) {
                            charArray[i2] ^= i2;
                        }
                        return new String(charArray);
                    }
                    break;
                case 74:
                    charArray = input.toCharArray();
                    for (int i2 = 0; i2 < charArray.length; i2++) {
                        charArray[i2] ^= i2;
                    }
                    return new String(charArray);
                default:
                    mode = 72;
                    isAlternativePath = false;
                    break;
            }
        }
    }
}
