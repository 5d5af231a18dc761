// Stand-in for an internal class of the Chartboost SDK (com.chartboost:chartboost-sdk) that the app's
// dispatchers name; the SDK is not rebuilt here. It only hands an event on to the callback.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.RewardEvent;

public class b {
    public static void a(AdCallback callback, ClickEvent event, ClickError error, b handler, Ad ad) {
        callback.onAdClicked(event, error);
    }

    public static void a(AdCallback callback, CacheEvent event, CacheError error, b handler, Ad ad) {
        callback.onAdLoaded(event, error);
    }

    public static void a(AdCallback callback, RewardEvent event) {
        if (callback instanceof RewardedCallback) ((RewardedCallback) callback).onRewardEarned(event);
    }
}
