/*
 * Wraps an optional ExpressAd as a no-argument lambda; null does nothing.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda

class ExpressAdInvoker(private val target: ExpressAd?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        target?.invoke()
    }
}
