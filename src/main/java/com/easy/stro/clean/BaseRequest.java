package com.easy.stro.clean;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** One HTTP request answered with a JsonResponse, at once (execute) or through a JsonCallback. */
public abstract class BaseRequest {
    public final OkHttpClient client;
    public final String url;
    public final Object tag;
    public final Map<String, String> headers;

    public BaseRequest(RequestContext ctx) {
        this.client = ctx.client;
        this.url = ctx.url;
        this.tag = ctx.tag;
        this.headers = ctx.headers;
    }

    /** Puts the context's headers on [builder]. */
    public final void applyHeaders(Request.Builder builder) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }

    /** The response, or null when there is none. */
    public abstract JsonResponse execute();

    public abstract void executeAsync(JsonCallback jsonCallback);
}
