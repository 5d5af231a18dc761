/*
 * Click handler for a home module card that starts a screen from the card's context through
 * MiscUtils.startActivityFresh, picked by the action fixed at construction.
 */
package com.easy.stro.clean;

import android.view.View;

import com.oh.app.modules.battery.BatteryActivity;
import com.oh.app.modules.wifimanager.WifiManagerActivity;

/** Home module card: 0 opens the battery saver, 1 the Wi-Fi security check. */
public final class BatteryWifiCardClickListener implements View.OnClickListener {
    public final MainModuleItem item;
    public final int action;

    public BatteryWifiCardClickListener(MainModuleItem mainModuleItem, int action) {
        this.item = mainModuleItem;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens the battery screen; any other value, not only 1, falls through to the
        // Wi-Fi manager.
        if (this.action == 0) {
            MiscUtils.startActivityFresh(this.item.getContext(), BatteryActivity.class);
        } else {
            MiscUtils.startActivityFresh(this.item.getContext(), WifiManagerActivity.class);
        }
    }
}
