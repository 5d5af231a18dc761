// Stand-in for an internal class of the Chartboost SDK (com.chartboost:chartboost-sdk) that the app's
// dispatchers name; the SDK is not rebuilt here. The stand-in never shows an ad, so these steps have
// nothing to report.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;

public class h3 {
    public static void b(InterstitialCallback callback, Interstitial ad) {
    }

    public static void c(InterstitialCallback callback, Interstitial ad) {
    }
}
