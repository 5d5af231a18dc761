/*
 * Runnable that carries an ad callback, event, error, handler and ad, and on run hands them to a
 * static overload chosen by kind. Because everything is held in final fields, the call can be
 * posted elsewhere and run later with the same arguments.
 */
package com.easy.stro.clean;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.AdEvent;
import com.chartboost.sdk.events.CBError;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;

public final class ChartboostEventTask implements Runnable {
    public final int kind;
    public final AdCallback callback;
    public final AdEvent event;
    public final CBError error;
    public final com.chartboost.sdk.impl.b handler;
    public final Ad ad;

    public ChartboostEventTask(AdCallback adCallback, AdEvent adEvent, CBError cBError, com.chartboost.sdk.impl.b adHandler, Ad ad, int kind) {
        this.kind = kind;
        this.callback = adCallback;
        this.event = adEvent;
        this.error = cBError;
        this.handler = adHandler;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Kind 0 casts to the click event and error types and every other kind casts to the cache
        // types, so the event and error passed in must match the kind or run throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                com.chartboost.sdk.impl.b.a(callback, (ClickEvent) event, (ClickError) error, handler, ad);
                return;
            default:
                com.chartboost.sdk.impl.b.a(callback, (CacheEvent) event, (CacheError) error, handler, ad);
                return;
        }
    }
}
