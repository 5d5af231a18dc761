// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk), which is not rebuilt here: the real
// SDK needs its ad servers. Only the members the app calls; an ad never fills.
package com.chartboost.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;

public class Rewarded implements Ad {
    private final String location;
    private final RewardedCallback callback;

    public Rewarded(String location, RewardedCallback callback) {
        this.location = location;
        this.callback = callback;
    }

    @Override
    public String getLocation() {
        return location;
    }

    /** Never fills: the callback gets onAdLoaded with a NO_AD_FOUND error on the main looper. */
    @Override
    public void cache() {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdLoaded(new CacheEvent(this), new CacheError(CacheError.Code.NO_AD_FOUND)));
    }

    /** Nothing is cached, so nothing is shown. */
    @Override
    public void show() {
    }
}
