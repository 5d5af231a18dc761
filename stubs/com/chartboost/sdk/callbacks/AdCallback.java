// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk), which is not rebuilt here: the real
// SDK needs its ad servers. Only the members the app calls; an ad never fills.
package com.chartboost.sdk.callbacks;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;

public interface AdCallback {
    void onAdLoaded(CacheEvent event, CacheError error);

    void onAdClicked(ClickEvent event, ClickError error);
}
