/*
 * Sends a POST with a JSON body through the OkHttp client, URL, tag and headers held by
 * BaseRequest, and turns the reply into a JsonResponse. setJsonBody must run first: without a body
 * execute returns null and executeAsync reports a failure. execute blocks the calling thread and
 * returns null on any error, while executeAsync enqueues the call and reports through a
 * JsonCallback that may be null.
 */
package com.easy.stro.clean;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class JsonPostRequest extends BaseRequest {
    public RequestBody requestBody = null;

    public JsonPostRequest(RequestContext ctx) {
        super(ctx);
    }

    @Override
    public final JsonResponse execute() {
        try {
            Request.Builder builder = new Request.Builder();
            // An empty or null URL returns null before any request is sent.
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            builder.url(url);
            if (this.requestBody != null) {
                applyHeaders(builder);
                builder.tag(tag);
                builder.method("POST", this.requestBody);
                Response httpResponse = client.newCall(builder.build()).execute();
                if (httpResponse != null) {
                    HashMap<String, String> headerMap = new HashMap<>();
                    Headers headers = httpResponse.headers();
                    if (headers == null) {
                        return null;
                    }
                    // A header name that repeats keeps only its last value in the map.
                    for (int i = 0; i < headers.size(); i++) {
                        headerMap.put(headers.name(i), headers.value(i));
                    }
                    // string() reads the whole body into memory and closes it; the sent and
                    // received times come from OkHttp's own timing.
                    return new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), headerMap, httpResponse.body().string(), httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
                }
                return null;
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void executeAsync(final JsonCallback jsonCallback) {
        try {
            Request.Builder builder = new Request.Builder();
            if (TextUtils.isEmpty(this.url)) {
                if (jsonCallback != null) {
                    jsonCallback.onFailure(this, new IOException("Url is Empty"));
                }
                return;
            }
            builder.url(url);
            if (this.requestBody != null) {
                applyHeaders(builder);
                builder.tag(tag);
                builder.method("POST", this.requestBody);
                this.client.newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call httpCall, IOException error) {
                        JsonCallback callback = jsonCallback;
                        if (callback != null) {
                            callback.onFailure(JsonPostRequest.this, error);
                        }
                    }

                    @Override
                    public void onResponse(Call httpCall, Response httpResponse) throws IOException {
                        if (jsonCallback != null) {

                            HashMap<String, String> headerMap = new HashMap<>();
                            Headers headers = httpResponse.headers();
                            if (headers != null) {
                                for (int i = 0; i < headers.size(); i++) {
                                    headerMap.put(headers.name(i), headers.value(i));
                                }
                            }
                            // If string() throws, the IOException leaves onResponse and
                            // jsonCallback.onResponse is never called.
                            jsonCallback.onResponse(JsonPostRequest.this, new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), headerMap, httpResponse.body().string(), httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis()));
                        } else {
                            // Nobody reads the body: closing it releases the connection.
                            httpResponse.close();
                        }
                    }
                });
                return;
            }
            // Reached only when a URL is set but setJsonBody was never called.
            if (jsonCallback != null) {
                jsonCallback.onFailure(this, new IOException("RequestBody is null, content type is not support!!"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (jsonCallback != null) {
                jsonCallback.onFailure(this, new IOException(e.getMessage()));
            }
        }
    }

    public final void setJsonBody(String json) {
        if (TextUtils.isEmpty(json)) {
            // A null or empty string is sent as an empty JSON object, so the body is never empty.
            json = "{}";
        }
        // The charset in the media type makes OkHttp encode the string as UTF-8.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        this.requestBody = RequestBody.create(mediaType, json);
    }
}
