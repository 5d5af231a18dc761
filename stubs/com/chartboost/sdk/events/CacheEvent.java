// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk), which is not rebuilt here: the real
// SDK needs its ad servers. Only the members the app calls; an ad never fills.
package com.chartboost.sdk.events;

import com.chartboost.sdk.ads.Ad;

public class CacheEvent extends AdEvent {
    public CacheEvent(Ad ad) {
        super(ad);
    }
}
