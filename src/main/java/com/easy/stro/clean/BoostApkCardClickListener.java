/*
 * Click handler for a home module card that starts one of two activities from the card's context
 * through MiscUtils.startActivityFresh, chosen by the fixed action.
 */
package com.easy.stro.clean;

import android.view.View;

import com.oh.app.modules.apkmanager.ApkManagerActivity;
import com.oh.app.modules.phoneboost.PhoneBoostActivity;

/** Home module card: 0 opens phone boost, 1 the useless-APK manager. */
public final class BoostApkCardClickListener implements View.OnClickListener {
    public final MainModuleItem item;
    public final int action;

    public BoostApkCardClickListener(MainModuleItem mainModuleItem, int action) {
        this.item = mainModuleItem;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens phone boost; every other value, not only 1, falls through to the APK
        // manager.
        if (this.action == 0) {
            MiscUtils.startActivityFresh(this.item.getContext(), PhoneBoostActivity.class);
        } else {
            MiscUtils.startActivityFresh(this.item.getContext(), ApkManagerActivity.class);
        }
    }
}
