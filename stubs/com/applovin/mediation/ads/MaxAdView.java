// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not rebuilt here: the
// real SDK needs its servers and native ad networks. Only the members the app calls; an ad never fills.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Never fills: the listener gets onAdLoadFailed with a no-fill error on the main looper. */
    public void loadAd() {
        MaxErrorImpl.post(() -> {
            if (listener != null && !destroyed) listener.onAdLoadFailed(adUnitId, MaxErrorImpl.noFill());
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
