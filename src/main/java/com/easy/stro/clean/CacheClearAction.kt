/*
 * Invoking it calls onCancel on CleanController's current cancel listener, if one is set.
 */
package com.easy.stro.clean

object CacheClearAction : Function0<Unit> {
    override fun invoke() {
        val currentListener = CleanController.cancelListener
        currentListener?.onCancel()
    }
}
