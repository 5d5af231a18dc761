package com.easy.stro.clean;

/** The options of one image load, as ImageRequest.Builder collects them. */
public interface RequestOptions {
}
