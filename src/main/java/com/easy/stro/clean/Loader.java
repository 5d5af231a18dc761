/*
 * Loads a value of type Data, possibly with I/O, and releases resources in cleanup(); a Factory
 * builds one loader per input.
 */
package com.easy.stro.clean;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Loader<Data> {

    interface Factory<T> {

        @NonNull
        Loader<T> create(@NonNull T data);

        @NonNull
        Class<T> getType();
    }


    void cleanup();

    @NonNull
    Data load() throws IOException;
}
