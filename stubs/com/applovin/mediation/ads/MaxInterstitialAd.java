// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not rebuilt here: the
// real SDK needs its servers and native ad networks. Only the members the app calls; an ad never fills.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean destroyed;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Never fills: the listener gets onAdLoadFailed with a no-fill error on the main looper. */
    public void loadAd() {
        MaxErrorImpl.post(() -> {
            if (listener != null && !destroyed) listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void showAd() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
