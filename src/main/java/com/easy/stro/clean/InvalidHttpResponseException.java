/*
 * IOException for an unusable HTTP response that keeps the response headers for whoever catches
 * it.
 */
package com.easy.stro.clean;

import com.google.android.exoplayer2.upstream.DataSpec;
import android.net.Uri;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class InvalidHttpResponseException extends IOException {
    public final Map<String, List<String>> headers;

    public InvalidHttpResponseException(DataSpec request, Uri uri, Map<String, List<String>> headers, long maxCacheSize, Exception exception) {
        // Only the cause and the headers are kept; the request, uri and maxCacheSize arguments are
        // not stored.
        super(exception);
        this.headers = headers;
    }
}
