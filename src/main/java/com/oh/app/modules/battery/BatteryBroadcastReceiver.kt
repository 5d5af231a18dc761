/*
 * Tracks app sessions in the multi-process battery-saver store. When a session starts, a clean
 * counts as valid in that session only if the last session that included a real clean ended under
 * two minutes earlier. Sessions without a real clean leave the stored end time unchanged, so the
 * two-minute window keeps counting from the last session that did clean.
 */
package com.oh.app.modules.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.easy.stro.clean.MmkvStore

class BatteryBroadcastReceiver : BroadcastReceiver() {
    public override fun onReceive(context: Context, intent: Intent?) {
        // A null intent gives a null action, which matches no branch, so nothing is written.
        when (intent?.action) {
            "bf.framework.session.start" -> {
                // Example: the recorded session ended 60 s ago, so 60000 < 120000 and the flag is
                // set to true.
                if (System.currentTimeMillis() - MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").getLong("PREF_KEY_BATTERY_CLEAN_SESSION_END_TIME") < 120000) {
                    MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").putBoolean("PREF_KEY_CLEAN_VALID_IN_CURRENT_SESSION", true)
                } else {
                    MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").putBoolean("PREF_KEY_CLEAN_VALID_IN_CURRENT_SESSION", false)
                }
            }

            "bf.framework.session.end" -> {
                // The end time is stored for the next start check only when a clean happened in
                // this session, and the real-clean flag resets with every session end.
                if (MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").getBoolean("PREF_KEY_REAL_CLEAN_IN_CURRENT_SESSION", false)) {
                    MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").putLong("PREF_KEY_BATTERY_CLEAN_SESSION_END_TIME", System.currentTimeMillis())
                }
                MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER").putBoolean("PREF_KEY_REAL_CLEAN_IN_CURRENT_SESSION", false)
            }
        }
    }
}
