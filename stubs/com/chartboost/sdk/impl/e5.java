// Stand-in for an internal class of the Chartboost SDK (com.chartboost:chartboost-sdk) that the app's
// dispatchers name; the SDK is not rebuilt here. It only hands an event on to the callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;

public class e5 {
    public static void a(AdCallback callback, CacheEvent event, CacheError error) {
        callback.onAdLoaded(event, error);
    }
}
