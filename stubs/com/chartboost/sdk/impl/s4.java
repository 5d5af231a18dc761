// Stand-in for an internal class of the Chartboost SDK (com.chartboost:chartboost-sdk) that the app's
// dispatchers name; the SDK is not rebuilt here. The stand-in never shows an ad, so these steps have
// nothing to report.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;

public class s4 {
    public static void a(RewardedCallback callback, Rewarded ad) {
    }

    public static void a(s4 target, Rewarded ad) {
    }

    public static void c(RewardedCallback callback, Rewarded ad) {
    }
}
