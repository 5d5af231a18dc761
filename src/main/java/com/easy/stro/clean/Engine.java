package com.easy.stro.clean;

/** The image loader's engine as an ImageRequest refers to it. */
public interface Engine {
}
