package com.easy.stro.clean;

import java.io.File;

/** Where an ImageRequest keeps the bytes it downloads: in one file, or nowhere (NONE). */
public final class CacheStrategy {
    public static final CacheStrategy NONE = new CacheStrategy(null);

    public final File file;

    private CacheStrategy(File file) {
        this.file = file;
    }

    public static CacheStrategy fromFile(File file) {
        return new CacheStrategy(file);
    }
}
