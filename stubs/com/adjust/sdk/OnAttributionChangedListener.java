// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which is not rebuilt here:
// it reports to Adjust's servers. Only the members the app calls; it starts and reports no attribution.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
