// Stand-in for the Chartboost SDK (com.chartboost:chartboost-sdk), which is not rebuilt here: the real
// SDK needs its ad servers. Only the members the app calls; an ad never fills.
package com.chartboost.sdk.events;

public class CacheError extends CBError {
    public enum Code { NO_AD_FOUND }

    private final Code code;

    public CacheError(Code code) {
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "CacheError: " + code;
    }
}
