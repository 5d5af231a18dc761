package com.easy.stro.clean

/**
 * A null target makes invoke do nothing.
 */
class CallbackInvoker(private val target: CallbackOwner?) : BaseLambda(0), Initializer<Unit> {
    override fun invoke() {
        target?.invoke()
    }
}
