package com.easy.stro.clean;

import java.util.Map;

import okhttp3.OkHttpClient;

/** What a request (JsonPostRequest) is made with: the client, the address, a tag and the headers to send. */
public final class RequestContext {
    public final OkHttpClient client;
    public final String url;
    public final Object tag;
    public final Map<String, String> headers;

    public RequestContext(OkHttpClient client, String url, Object tag, Map<String, String> headers) {
        this.client = client;
        this.url = url;
        this.tag = tag;
        this.headers = headers;
    }
}
