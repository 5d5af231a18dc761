package com.easy.stro.clean;

import java.util.Map;

import okhttp3.Protocol;

/** An HTTP response read in full: status, headers and body text, with when it was sent and received. */
public final class JsonResponse {
    public final int code;
    public final String message;
    public final Protocol protocol;
    public final Map<String, String> headers;
    public final String body;
    public final long sentAtMillis;
    public final long receivedAtMillis;

    public JsonResponse(int code, String message, Protocol protocol, Map<String, String> headers, String body,
                        long sentAtMillis, long receivedAtMillis) {
        this.code = code;
        this.message = message;
        this.protocol = protocol;
        this.headers = headers;
        this.body = body;
        this.sentAtMillis = sentAtMillis;
        this.receivedAtMillis = receivedAtMillis;
    }
}
