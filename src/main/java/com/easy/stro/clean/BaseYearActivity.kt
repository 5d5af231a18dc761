package com.easy.stro.clean

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.oh.app.R
import com.oh.app.modules.smartlocker.view.SlideUnlockLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The lock screen shown on screen-on (LockScreenHelper picks one of the twelve zodiac
 * subclasses): shows the time over the lock and finishes when the user slides it up or right.
 */
open class BaseYearActivity : AppCompatActivity(), SlideUnlockLayout.SlideListener {

    private var shown: Boolean = false

    /** Whether the lock screen is in front (between onResume and onPause). */
    val isVisible: Boolean get() = shown

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        setContentView(R.layout.activity_smart_locker_content_phone_style)
        findViewById<SlideUnlockLayout>(R.id.slide_unlock_layout)!!.setSlideListener(this)
        LockScreenWindow.current = this
    }

    override fun onResume() {
        super.onResume()
        shown = true
        findViewById<TextView>(R.id.time_label)!!.text =
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    override fun onPause() {
        super.onPause()
        shown = false
    }

    override fun onSlide(direction: Int) {
        MmkvStore.createMultiProcess("screen_lock").putLong("MMKV_KEY_LAST_FINISHED_TIME", System.currentTimeMillis())
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (LockScreenWindow.current === this) {
            LockScreenWindow.current = null
        }
    }
}
