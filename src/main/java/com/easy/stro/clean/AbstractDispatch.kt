package com.easy.stro.clean

/** Base of the per-format ad dispatchers: which [adType] a dispatcher serves. */
abstract class AbstractDispatch<R, T>(val adType: AdType)
