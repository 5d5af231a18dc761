/*
 * Singleton AdTypeKey for AdType.REWARD, with both type parameters set to Any.
 */
package com.easy.stro.clean

internal object RewardSentinel : AdTypeKey<Any, Any>(AdType.REWARD)
