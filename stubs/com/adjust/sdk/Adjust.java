// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which is not rebuilt here:
// it reports to Adjust's servers. Only the members the app calls; it starts and reports no attribution.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /** No attribution is ever known here. */
    public static AdjustAttribution getAttribution() {
        return null;
    }
}
