/*
 * Tracks, across screen sessions, whether a cooling result still counts, using one MmkvStore file
 * as the only state between the two branches. On a session-end action, if the has-cleaned key is
 * true, it stores the end time and clears that key. On the next session-start action, it sets the
 * result-valid key to true only when that start comes less than 120 seconds after the stored end
 * time.
 */
package com.oh.app.modules.phonecooler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.easy.stro.clean.MmkvStore

class PhoneCoolerBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "bf.framework.session.start" -> {
                // 检测上次是否降温后的 120 秒内解锁
                val current = System.currentTimeMillis();
                val lastCleanedSessionEndTime = MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                    .getLong("PREF_KEY_LAST_CLEANED_SESSION_END_TIME");
                // Example: end stored at 1,000,000 ms and a start at 1,090,000 ms gives 90,000,
                // under 120,000, so the result is valid; a clock set backwards gives a negative
                // gap and also counts as valid.
                if (current - lastCleanedSessionEndTime < 120_000) {
                    MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                        .putBoolean("PREF_KEY_CLEAN_RESULT_VALID_IN_SESSION", true)
                } else {
                    MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                        .putBoolean("PREF_KEY_CLEAN_RESULT_VALID_IN_SESSION", false)
                }
            }

            "bf.framework.session.end" -> {
                // 检测本次过程中，是否进行过降温
                val store = MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                // Reads through the raw mmkv handle with a default of false; a null handle or any
                // thrown error is treated as not cleaned, so the receiver skips the update instead
                // of failing.
                val hasCleanedInSession = try {
                    store.mmkv?.getBoolean("PREF_KEY_HAS_CLEANED_IN_SESSION", false) ?: false
                } catch (e: Throwable) {
                    false
                }
                if (hasCleanedInSession) {
                    // 如果 120 秒内解锁，说明此时 CPU 仍处于低温状态，本次亮屏中的页面不进行状态刷新，不触发新营销点
                    val current = System.currentTimeMillis();
                    // This stored time is what the start branch compares the next unlock against.
                    MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                        .putLong("PREF_KEY_LAST_CLEANED_SESSION_END_TIME", current)
                    // 置空，下次需要重新确认上次降温后的 120 秒内是否解锁
                    MmkvStore.getInstance("PREF_FILE_NAME_CPU_COOLER")
                        .putBoolean("PREF_KEY_HAS_CLEANED_IN_SESSION", false)
                }
            }
        }
    }
}
