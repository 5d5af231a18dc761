package com.easy.stro.clean

/** A key naming one ad format. */
open class AdTypeKey<A, B>(val adType: AdType)
