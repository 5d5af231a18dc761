// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk), which is not rebuilt here: the real
// SDK needs its ad servers. Only the members the app calls; an ad never fills.
package com.chartboost.sdk.events;

public abstract class CBError {
}
