package com.easy.stro.clean

/** A loaded native ad, laid out by the app. */
open class NativeRequest : LoadedAd()
