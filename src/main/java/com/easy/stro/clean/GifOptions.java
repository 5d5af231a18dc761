/*
 * Declares two Glide memory options for GIF loads, each with a fixed key and a default.
 */
package com.easy.stro.clean;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Options for loading an animated GIF
 */
public final class GifOptions {
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
          DecodeFormat.PREFER_ARGB_8888);

  /**
   * Defaults to false, so animation stays on unless a request sets it.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
        Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

}
