/*
 * Pairs an exception with a handled flag kept as a volatile Int, 1 for handled and 0 for not, so
 * it can be changed atomically through the shared field updater; isHandled treats any nonzero
 * value as handled.
 */
package com.easy.stro.clean

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Wraps a failure together with a flag telling whether it was handled.
 */
open class HandledFailure(
    @JvmField
    val exception: Throwable,
    handled: Boolean,
) {

    companion object {

        /**
         * newUpdater finds the field by the name "_handled" at runtime, so renaming that property
         * without this string makes class setup throw.
         */
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<HandledFailure> =
            AtomicIntegerFieldUpdater.newUpdater(HandledFailure::class.java, "_handled")
    }

    @Volatile
    private var _handled: Int = if (handled) 1 else 0

    val isHandled: Boolean get() = _handled != 0

    override fun toString(): String = "${this::class.java.simpleName}[$exception]"
}
