/*
 * Shows the CPU cooler reminder switch with its stored value and exposes through the static state
 * whether this screen is open.
 */
package com.oh.app.modules.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NotifyCpuSwitchListener
import com.oh.app.R

/** Notification settings: the CPU-cooler reminder switch (NotifyCpuSwitchListener). */
class NotifySettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_notify)
        // Reset to 0 in onDestroy.
        state = 1

        findViewById<View>(R.id.back_button)!!.setOnClickListener { finish() }
        val cpuSwitch = findViewById<SwitchCompat>(R.id.cpu_cooler_switch)!!
        // Defaults to on when nothing is stored. The value is read only once, when the screen
        // opens.
        cpuSwitch.isChecked = MmkvStore.createMultiProcess("MMKV_FILE_NOTIFICATION_SETTING")
            .getBoolean("MMKV_KEY_NOTIFICATION_CPU_COOLER_SWITCH", true)
        // Changes are handled by NotifyCpuSwitchListener, which gets neither this activity nor the
        // store.
        cpuSwitch.setOnCheckedChangeListener(NotifyCpuSwitchListener())
    }

    override fun onDestroy() {
        state = 0
        super.onDestroy()
    }

    companion object {
        /** 1 while the screen is open, 0 otherwise. */
        @JvmField
        var state = 0
    }
}
