package com.easy.stro.clean;

/**
 * Options for loading an animated GIF
 */
public final class GifOptions {
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.of(DecodeFormat.PREFER_ARGB_8888,
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  public static final Option<Boolean> DISABLE_ANIMATION =
        Option.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

}
