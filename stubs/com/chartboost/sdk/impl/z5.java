// Stand-in for an internal class of the Chartboost SDK (com.chartboost:chartboost-sdk) that the app's
// dispatchers name; the SDK is not rebuilt here. The stand-in never shows an ad, so these steps have
// nothing to report.
package com.chartboost.sdk.impl;

public class z5 {
    public static void a(z5 target) {
    }
}
