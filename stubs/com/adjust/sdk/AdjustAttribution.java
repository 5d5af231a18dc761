// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android), which is not rebuilt here:
// it reports to Adjust's servers. Only the members the app calls; it starts and reports no attribution.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;
    public String costCurrency;
}
