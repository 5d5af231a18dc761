package com.easy.stro.clean

/** A loaded full-screen (splash) ad. */
open class ScreenAdRequest : LoadedAd()
