package com.easy.stro.clean

/**
 * Shared between a clean request and its timeout: once set, late results are dropped.
 */
class CancelFlag {
    @Volatile
    @JvmField
    var isCancelled = false
}
