/*
 * Describes one image load and carries it from a Builder to a worker. The constructor copies the
 * builder's options, tags the target ImageView with the request path and seeds pendingActions with
 * an ImageLoadAction. submitRequest then hands a QueueDrainRunnable for the request to the
 * provider's executor. Results come back through Dispatcher, which sets the bitmap only if the
 * view still carries this request's path, then forwards success or error to the user callback, on
 * the main thread when dispatchMode is 2.
 */
package com.easy.stro.clean;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class ImageRequest implements Marker {
    public String tag;
    public String url;
    public int resizeWidth;
    public int resizeHeight;
    public ImageView.ScaleType scaleType;
    public Bitmap.Config config;
    /**
     * Thread-safe, unbounded queue. addAction can append to it after construction as well.
     */
    public LinkedBlockingQueue pendingActions = new LinkedBlockingQueue();
    public Dispatcher callback;
    public int dispatchMode;
    /**
     * Bound to the main looper, so bitmap updates and posted callbacks run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean memoryCacheEnabled = true;
    public RequestListener listener;
    /**
     * Held weakly so the request does not keep a discarded view alive. get() may return null when
     * the result arrives.
     */
    public WeakReference<ImageView> target;
    public int retryCount;
    public CacheStrategy cacheStrategy;
    public boolean ignoreMemoryCache;

    public String key;
    public int priority;
    public okhttp3.Request httpRequest;
    public ExecutorProvider executorProvider;
    public Engine engineWrapper;

    public static final class Builder implements RequestOptions {

        public String path;
        public String cacheKey;
        public ImageView.ScaleType scaleType;
        public Bitmap.Config config;
        public int resizeWidth;
        public int resizeHeight;
        public int priority;
        public ExecutorProvider executorProvider;
        public RequestListener listener;
        public Callback callback;
        public boolean ignoreMemoryCache;
        public String fileName;
        public ImageView target;

        // Each character is XOR-ed with its index.
        public static String xorDecode(String input) {
            // The transform undoes itself, so applying it twice returns the input. For example,
            // "ABC" becomes "ACA", since 'B' ^ 1 = 'C' and 'C' ^ 2 = 'A'.
            char[] charArray = input.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                charArray[i] ^= i;
            }
            return new String(charArray);
        }

        /**
         * Sets the view, then builds and submits at once. Loading runs on the executor, so the
         * returned request has not finished yet.
         */
        public final ImageRequest into(ImageView imageView) {
            this.target = imageView;
            ImageRequest request = new ImageRequest(this);
            ImageRequest.submitRequest(request);
            return request;
        }

        public final ImageRequest intoCallback(Callback callback) {
            this.callback = callback;
            ImageRequest request = new ImageRequest(this);
            ImageRequest.submitRequest(request);
            return request;
        }

        public Builder(ExecutorProvider executorProvider) {
            this.executorProvider = executorProvider;
        }
    }

    public final class Dispatcher implements Callback {
        public Callback callback;

        public Dispatcher(Callback callback) {
            this.callback = callback;
        }

        @Override
        public final void onSuccess(final Response result) {
            ImageView view = ImageRequest.this.target.get();

            // Requests with priority 3 never set the view themselves and only reach the callback.
            if (view != null && ImageRequest.this.priority != 3) {
                // Compares the view's tag with this request's path. If a newer request has
                // re-tagged the view, this stale result is not shown. A request built without a
                // path has a null tag and so never sets the bitmap.
                Object tag = view.getTag(1094453505);
                boolean matches = tag != null && tag.equals(ImageRequest.this.tag);
                if (matches) {
                    Object response = ((NetworkResponse) result).body;
                    // result must be a NetworkResponse. Only a Bitmap body is shown, but every
                    // body still goes to the callback below.
                    if (response instanceof Bitmap) {
                        Bitmap bitmap = (Bitmap) response;

                        // Posted to the main looper's handler, so the view is touched on the UI
                        // thread whichever thread calls onSuccess.
                        ImageRequest.this.mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }
            // In mode 2, the callback is posted to the main thread and the method returns. In any
            // other mode, it is called directly on the current thread.
            if (ImageRequest.this.dispatchMode == 2) {
                ImageRequest.this.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        Callback callback = Dispatcher.this.callback;
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                });
                return;
            }
            Callback callback = this.callback;
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public final void onError(final int code, final String message, final Throwable cause) {
            // Errors follow the same rule as success: posted in mode 2 and called directly
            // otherwise.
            if (ImageRequest.this.dispatchMode == 2) {
                ImageRequest.this.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        Callback callback = Dispatcher.this.callback;
                        if (callback != null) {
                            callback.onError(code, message, cause);
                        }
                    }
                });
                return;
            }
            Callback callback = this.callback;
            if (callback != null) {
                callback.onError(code, message, cause);
            }
        }
    }

    public ImageRequest(Builder builder) {
        this.key = builder.cacheKey;
        // The builder callback is always wrapped, so this.callback is non-null after construction
        // even without a user callback. Dispatcher checks the inner one for null.
        this.callback = new Dispatcher(builder.callback);
        this.target = new WeakReference<>(builder.target);
        this.scaleType = builder.scaleType;
        this.config = builder.config;
        this.resizeWidth = builder.resizeWidth;
        this.resizeHeight = builder.resizeHeight;
        // An unset priority of 0 becomes 1, and other values are kept as given.
        this.priority = builder.priority != 0 ? builder.priority : 1;
        // Fixed to 2 here, so by default callbacks are delivered on the main thread.
        this.dispatchMode = 2;
        this.listener = builder.listener;
        // A non-empty file name selects a file-based cache strategy, and otherwise NONE is used.
        this.cacheStrategy = !TextUtils.isEmpty(builder.fileName) ? CacheStrategy.fromFile(new File(builder.fileName)) : CacheStrategy.NONE;
        // With a null or empty path, tag and url stay null and the view is not tagged.
        if (!TextUtils.isEmpty(builder.path)) {
            String path = builder.path;
            WeakReference<ImageView> weakReference = this.target;

            if (weakReference != null && weakReference.get() != null) {
                // A later request for the same view overwrites this tag, and Dispatcher.onSuccess
                // then drops this request's result.
                this.target.get().setTag(1094453505, path);
            }
            this.tag = path;
            this.url = builder.path;
        }
        this.ignoreMemoryCache = builder.ignoreMemoryCache;
        this.executorProvider = builder.executorProvider;
        // Every request starts with one load action queued, before any addAction call.
        this.pendingActions.add(new ImageLoadAction(0));
    }

    public static void submitRequest(ImageRequest imageRequest) {
        try {
            ExecutorProvider provider = imageRequest.executorProvider;
            // With no provider, the callback gets error 1005 at once and nothing is queued. A
            // provider that returns a null executor drops the request with no callback.
            if (provider == null) {
                if (imageRequest.callback != null) {
                    imageRequest.callback.onError(1005, "not init !", null);
                }
                return;
            }

            ExecutorService networkExecutor = provider.getExecutor();
            if (networkExecutor != null) {
                networkExecutor.submit(new QueueDrainRunnable(imageRequest));
            }
        } catch (Exception e) {
            // A rejected task never runs, so the request fails here.
            if (imageRequest.callback != null) {
                imageRequest.callback.onError(1005, e.getMessage(), e);
            }
        }
    }

    public final String getCacheKey() {
        // The key is the path followed by the priority text, so one path loaded at two priorities
        // gets two keys. A null tag gives the text "null" as the prefix.
        return this.tag + StringUtil.fromInt(this.priority);
    }

    // Each character is XOR-ed with its index.
    public static String xorDecode(String input) {
        // Same transform as Builder.xorDecode. Index 0 is left unchanged, since x ^ 0 = x.
        char[] charArray = input.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            charArray[i] ^= i;
        }
        return new String(charArray);
    }

    public final void addAction(Action action) {
        // Adds to the same queue that the constructor seeded.
        this.pendingActions.add(action);
    }
}
