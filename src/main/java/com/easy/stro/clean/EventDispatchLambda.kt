/*
 * Invoking it passes ConfigMapUtils' current cacheStore to the wrapped onEvent callback.
 */
package com.easy.stro.clean

internal class EventDispatchLambda(private val onEvent: (CacheStore) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onEvent(
            ConfigMapUtils.cacheStore
        )
    }
}
