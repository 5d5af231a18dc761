package com.easy.stro.clean;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public final class HttpGlideUrlLoader implements ModelLoader
{
    /**
     * Glide's per-request timeout option, 2500 ms by default.
     */
    public static final Option<Integer> b = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> a;

    public HttpGlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> wb0Var)
    {
        this.a = wb0Var;
    }

    @Override
    public final boolean handles(@NonNull Object obj) {
        GlideUrl cwVar = (GlideUrl) obj;
        // Every model is accepted.
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull Options qi0Var) {
        GlideUrl cwVar = (GlideUrl) obj;
        ModelCache<GlideUrl, GlideUrl> wb0Var = this.a;
        if (wb0Var != null) {
            GlideUrl cwVar2 = wb0Var.get(cwVar, 0, 0);
            // On a miss the model itself is stored. On a hit the cached instance
            // replaces the model, so equal URLs share one object.
            if (cwVar2 == null) {
                wb0Var.put(cwVar, 0, 0, cwVar);
            } else {
                cwVar = cwVar2;
            }
        }
        return new ModelLoader.LoadData<>(cwVar, new HttpUrlFetcher(cwVar, ((Integer) qi0Var.get(b)).intValue()));
    }

    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One cache is shared by every loader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> a = new ModelCache<>(500);

        @Override
        @NonNull
        public final ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory zc0Var) {
            return new HttpGlideUrlLoader(this.a);
        }

        @Override
        public final void teardown() {
        }
    }
}
