/*
 * Enumerates five ad kinds: native, express, interstitial, splash, reward.
 */
package com.easy.stro.clean

enum class AdType {
    NATIVE,
    EXPRESS,
    INTERSTITIAL,
    SPLASH,
    REWARD;
}
