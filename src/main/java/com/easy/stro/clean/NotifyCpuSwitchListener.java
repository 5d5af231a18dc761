/*
 * Saves the CPU-cooler notification switch to a multi-process key-value store on every change, and
 * logs an analytics event only when the switch is turned off.
 */
package com.easy.stro.clean;

import android.widget.CompoundButton;

public final class NotifyCpuSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public NotifyCpuSwitchListener() {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MmkvStore.StoreFactory.createMultiProcess("MMKV_FILE_NOTIFICATION_SETTING").putBoolean("MMKV_KEY_NOTIFICATION_CPU_COOLER_SWITCH", isChecked);
        if (!isChecked) {
            Analytics.logEvent("setting_push_cpu_closed", null);
        }
    }
}
