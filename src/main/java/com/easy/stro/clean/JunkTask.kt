package com.easy.stro.clean

/**
 * A junk-file scan run for a client; nativeHandle is the NativeUtils scan, -1 when none runs.
 */
class JunkTask {
    @JvmField
    var nativeHandle = -1L
}
