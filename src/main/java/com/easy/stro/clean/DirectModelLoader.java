/*
 * Glide model loader for models that already are the data Glide needs. It accepts every model, and
 * each load wraps the model in a fetcher that hands it straight back with a LOCAL source. No I/O,
 * work or cleanup happens, and one shared loader serves all model types through an unchecked cast.
 */
package com.easy.stro.clean;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import androidx.annotation.NonNull;

public final class DirectModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * One stateless instance is shared; its generic type is erased, so it is cast to each caller's
     * Model type.
     */
    public static final DirectModelLoader<?> INSTANCE = new DirectModelLoader<>();

    public static final class DirectModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final DirectModelLoaderFactory<?> INSTANCE = new DirectModelLoaderFactory<>();

        @Override
        @NonNull
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Every build call returns the same shared loader rather than a new one.
            return (ModelLoader<Model, Model>) DirectModelLoader.INSTANCE;
        }

        @Override
        public final void teardown() {
        }

        @Deprecated
        public DirectModelLoaderFactory() {
        }
    }

    public static final class DirectDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public DirectDataFetcher(Model model2) {
            this.model = model2;
        }

        @Override
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        @NonNull
        public final Class<Model> getDataClass() {
            // The data class is the model's runtime class, so a subclass model reports its own
            // class.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> dataCallback) {
            // Delivers the model synchronously on the calling thread, which is why cancel and
            // cleanup have nothing to do.
            dataCallback.onDataReady(this.model);
        }
    }

    @Deprecated
    public DirectModelLoader() {
    }

    @Override
    public final boolean handles(@NonNull Model model) {
        // Claims every model, so this loader must only be registered for model types meant to pass
        // through unchanged.
        return true;
    }

    @Override
    public final ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options loadOptions) {
        // The cache key wraps the model itself, so two models that are equal and hash alike share
        // cache entries.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new DirectDataFetcher(model));
    }
}
