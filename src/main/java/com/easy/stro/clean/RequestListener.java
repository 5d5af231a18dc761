package com.easy.stro.clean;

/** Told when each step of an ImageRequest starts and finishes. */
public interface RequestListener {
    void onStart(String step, ImageRequest request);

    void onFinish(String step, ImageRequest request);
}
