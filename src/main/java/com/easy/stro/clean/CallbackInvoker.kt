package com.easy.stro.clean

import kotlin.jvm.internal.Lambda

/**
 * A null target makes invoke do nothing.
 */
class CallbackInvoker(private val target: CallbackOwner?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        target?.invoke()
    }
}
