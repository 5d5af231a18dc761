package com.easy.stro.clean;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

public final class JsonPostRequest extends BaseRequest {
    public RequestBody requestBody = null;

    public JsonPostRequest(RequestContext ctx) {
        super(ctx);
    }

    @Override
    public final JsonResponse execute() {
        try {
            HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            builder.url(url);
            if (this.requestBody != null) {
                applyHeaders(builder);
                builder.tag = tag;
                builder.method = "POST";
                builder.body = this.requestBody;
                HttpResponse httpResponse = client.newCall(new HttpRequestWrapper(builder)).execute();
                if (httpResponse != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    HttpHeaders headers = httpResponse.headers();
                    if (headers == null) {
                        return null;
                    }
                    for (int i2 = 0; i2 < headers.size(); i2++) {
                        hashMap.put(headers.name(i2), headers.value(i2));
                    }
                    return new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), hashMap, httpResponse.body().string(), httpResponse.sentAtMillis(), httpResponse.receivedAtMillis());
                }
                return null;
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override
    public final void executeAsync(final JsonCallback jsonCallback) {
        try {
            HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder();
            if (TextUtils.isEmpty(this.url)) {
                jsonCallback.onFailure(this, new IOException("Url is Empty"));
                return;
            }
            builder.url(url);
            if (this.requestBody != null) {
                applyHeaders(builder);
                builder.tag = tag;
                builder.method = "POST";
                builder.body = this.requestBody;
                this.client.newCall(new HttpRequestWrapper(builder)).enqueue(new HttpCallback() {
                    @Override
                    public void onFailure(HttpCall3 httpCall, IOException iOException) {
                        JsonCallback jsonCallback2 = jsonCallback;
                        if (jsonCallback2 != null) {
                            jsonCallback2.onFailure(JsonPostRequest.this, iOException);
                        }
                    }

                    @Override
                    public void onResponse(HttpCall3 httpCall, HttpResponse httpResponse) throws IOException {
                        if (jsonCallback != null) {

                            HashMap<String, String> hashMap = new HashMap<>();
                            HttpHeaders headers = httpResponse.headers();
                            if (headers != null) {
                                for (int i2 = 0; i2 < headers.size(); i2++) {
                                    hashMap.put(headers.name(i2), headers.value(i2));
                                }
                            }
                            jsonCallback.onResponse(JsonPostRequest.this, new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), hashMap, httpResponse.body().string(), httpResponse.sentAtMillis(), httpResponse.receivedAtMillis()));
                        }
                    }
                });
                return;
            }
            jsonCallback.onFailure(this, new IOException("RequestBody is null, content type is not support!!"));
        } catch (Throwable th) {
            th.printStackTrace();
            jsonCallback.onFailure(this, new IOException(th.getMessage()));
        }
    }

    public final void setJsonBody(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "{}";
        }
        MediaTypeInfo parse = new MediaTypeInfo("application/json; charset=utf-8");
        this.requestBody = new RequestBody(parse, str);
    }
}
