package com.easy.stro.clean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * The step that loads an ImageRequest's image: from the request's cache file when that holds it,
 * else from the request's url (keeping the bytes in the cache file, when there is one). The image
 * is decoded (in the request's bitmap config, scaled to its resize size when one is set) and
 * handed to the request's callback as a NetworkResponse; a failure goes to the callback's onError.
 */
public final class ImageLoadAction implements Action {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The step's number in the request's queue (0: the first). */
    public final int step;

    public ImageLoadAction(int step) {
        this.step = step;
    }

    @Override
    public String getTag() {
        return "init";
    }

    @Override
    public void execute(ImageRequest request) throws Exception {
        NetworkResponse<Bitmap> response = new NetworkResponse<>();
        response.url = request.url;
        File file = request.cacheStrategy != null ? request.cacheStrategy.file : null;
        byte[] bytes;
        if (file != null && file.isFile()) {
            try (BufferedSource source = Okio.buffer(Okio.source(file))) {
                bytes = source.readByteArray();
            }
            response.fromCache = true;
            response.statusCode = 200;
        } else {
            if (TextUtils.isEmpty(request.url)) {
                new RequestError(1001, "url is empty", null).report(request);
                return;
            }
            Request httpRequest = new Request.Builder().url(request.url).build();
            response.request = httpRequest;
            try (okhttp3.Response httpResponse = CLIENT.newCall(httpRequest).execute()) {
                response.statusCode = httpResponse.code();
                response.headers = new HashMap<>();
                for (String name : httpResponse.headers().names()) {
                    response.headers.put(name, httpResponse.header(name));
                }
                if (!httpResponse.isSuccessful() || httpResponse.body() == null) {
                    new RequestError(httpResponse.code(), httpResponse.message(), null).report(request);
                    return;
                }
                bytes = httpResponse.body().bytes();
            }
            if (file != null) {
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.write(bytes);
                }
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (request.config != null) {
            options.inPreferredConfig = request.config;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            new RequestError(1002, "not an image: " + request.url, null).report(request);
            return;
        }
        if (request.resizeWidth > 0 && request.resizeHeight > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, request.resizeWidth, request.resizeHeight, true);
        }
        response.body = bitmap;
        if (request.callback != null) {
            request.callback.onSuccess(response);
        }
    }
}
