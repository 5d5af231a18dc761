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
                    HashMap<String, String> hashMap = new HashMap<>();
                    Headers headers = httpResponse.headers();
                    if (headers == null) {
                        return null;
                    }
                    for (int i2 = 0; i2 < headers.size(); i2++) {
                        hashMap.put(headers.name(i2), headers.value(i2));
                    }
                    return new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), hashMap, httpResponse.body().string(), httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis());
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
                    public void onFailure(Call httpCall, IOException iOException) {
                        JsonCallback jsonCallback2 = jsonCallback;
                        if (jsonCallback2 != null) {
                            jsonCallback2.onFailure(JsonPostRequest.this, iOException);
                        }
                    }

                    @Override
                    public void onResponse(Call httpCall, Response httpResponse) throws IOException {
                        if (jsonCallback != null) {

                            HashMap<String, String> hashMap = new HashMap<>();
                            Headers headers = httpResponse.headers();
                            if (headers != null) {
                                for (int i2 = 0; i2 < headers.size(); i2++) {
                                    hashMap.put(headers.name(i2), headers.value(i2));
                                }
                            }
                            jsonCallback.onResponse(JsonPostRequest.this, new JsonResponse(httpResponse.code(), httpResponse.message(), httpResponse.protocol(), hashMap, httpResponse.body().string(), httpResponse.sentRequestAtMillis(), httpResponse.receivedResponseAtMillis()));
                        } else {
                            // Nobody reads the body: closing it releases the connection.
                            httpResponse.close();
                        }
                    }
                });
                return;
            }
            if (jsonCallback != null) {
                jsonCallback.onFailure(this, new IOException("RequestBody is null, content type is not support!!"));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (jsonCallback != null) {
                jsonCallback.onFailure(this, new IOException(th.getMessage()));
            }
        }
    }

    public final void setJsonBody(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "{}";
        }
        MediaType parse = MediaType.parse("application/json; charset=utf-8");
        this.requestBody = RequestBody.create(parse, str);
    }
}
