package com.oh.app.modules.phonecooler

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import com.easy.stro.clean.ActivityPhoneCoolerBinding
import com.easy.stro.clean.AnimationUpdateListener
import com.easy.stro.clean.AnimatorEndAction
import com.easy.stro.clean.AnimatorUpdateHandler
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleaningAnimatorUpdater
import com.easy.stro.clean.DonePageParam
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.MultiAnimatorUpdateListener
import com.easy.stro.clean.ValuePair
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import java.text.DecimalFormat

/**
 * CPU cooler: the dial runs up to the temperature read from the battery, the screen cools from red
 * to blue, then the done page shows how many degrees it dropped. While a recent result is valid
 * (cleaned in this screen session, or PhoneCoolerBroadcastReceiver kept it valid over a quick
 * screen off/on) the done page opens at once with that result.
 */
class PhoneCoolerActivity : BaseActivity() {
    lateinit var binding: ActivityPhoneCoolerBinding
    /** Temperature in °C when the screen opened. */
    var temperature = 0f
    private val animators = ArrayList<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneCoolerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(ViewClickListener(this, 15))

        val store = MmkvStore.createMultiProcess(PREF_FILE)
        if (store.getBoolean(PREF_KEY_HAS_CLEANED, false) || store.getBoolean(PREF_KEY_VALID, false)) {
            openDonePage(store.getInt(PREF_KEY_LAST_DROP, 0))
            return
        }
        temperature = readTemperature(this)
        binding.scalingView.fadeFactor = 1f

        // The tips text shows 65·v/75, so the dial runs to temperature·75/65 to end on it.
        val dialAnimator = ValueAnimator.ofFloat(0f, temperature * 75f / 65f)
        dialAnimator.duration = 1500
        dialAnimator.addUpdateListener(MultiAnimatorUpdateListener(1, this, DecimalFormat("0.0")))
        animators.add(dialAnimator)

        val scaleAnimator = ValueAnimator.ofFloat(0f, minOf(100f, temperature * 2f))
        scaleAnimator.duration = 1500
        scaleAnimator.addUpdateListener(AnimatorUpdateHandler(binding.scalingView, 14))
        animators.add(scaleAnimator)

        val pulseAnimator = ValueAnimator.ofFloat(1f, 2f)
        pulseAnimator.duration = 1200
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.addUpdateListener(AnimationUpdateListener(binding.rippleView, 11))
        animators.add(pulseAnimator)
        val rippleAnimator = ValueAnimator.ofFloat(1f, 2f)
        rippleAnimator.duration = 1200
        rippleAnimator.startDelay = 600
        rippleAnimator.repeatCount = ValueAnimator.INFINITE
        rippleAnimator.addUpdateListener(AnimatorUpdateHandler(binding.rippleView, 13))
        animators.add(rippleAnimator)

        // Cooling: the ring turns from warm to cold colours while the blue masks fade in.
        val colorAnimator = ValueAnimator.ofFloat(0f, 1f)
        colorAnimator.duration = 2000
        colorAnimator.startDelay = 1500
        colorAnimator.addUpdateListener(AnimationUpdateListener(binding.phoneCoolerCpbCircle, 10))
        animators.add(colorAnimator)
        val maskAnimator = ValueAnimator.ofFloat(0f, 1f)
        maskAnimator.duration = 2000
        maskAnimator.startDelay = 1500
        maskAnimator.addUpdateListener(AnimatorUpdateHandler(this, 12))
        maskAnimator.addListener(AnimatorEndAction { onCooled() })
        animators.add(maskAnimator)

        for (animator in animators) animator.start()
    }

    private fun onCooled() {
        if (isFinishing) return
        val strokeAnimator = ValueAnimator.ofFloat(1f, 2.2f)
        strokeAnimator.duration = 400
        strokeAnimator.addUpdateListener(CleaningAnimatorUpdater(binding.phoneCoolerCpbCircle, binding.phoneCoolerCpbCircle.progressPaint.strokeWidth, 1))
        strokeAnimator.addListener(AnimatorEndAction {
            // A warm phone drops more: 1 °C per 5 °C above 30, between 1 and 5.
            val drop = ((temperature - 30f) / 5f).toInt().coerceIn(1, 5)
            val store = MmkvStore.createMultiProcess(PREF_FILE)
            store.putInt(PREF_KEY_LAST_DROP, drop)
            store.putBoolean(PREF_KEY_HAS_CLEANED, true)
            binding.root.postDelayed({ openDonePage(drop) }, 450L)
        })
        animators.add(strokeAnimator)
        strokeAnimator.start()
    }

    fun openDonePage(drop: Int) {
        if (isFinishing) {
            return
        }
        // The description starts with the degrees, which the done page highlights.
        val param = DonePageParam(getString(R.string.phone_cooler_done_title), getString(R.string.phone_cooler_done_desc, drop), arrayOf(ValuePair(0, "$drop°C".length)), 24)
        val intent = Intent(this, DonePageActivity::class.java)
        intent.putExtra("EXTRA_DONE_PAGE_PARAM", param)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onDestroy() {
        for (animator in animators) {
            animator.removeAllListeners()
            animator.cancel()
        }
        super.onDestroy()
    }

    companion object {
        const val PREF_FILE = "PREF_FILE_NAME_CPU_COOLER"
        const val PREF_KEY_HAS_CLEANED = "PREF_KEY_HAS_CLEANED_IN_SESSION"
        const val PREF_KEY_VALID = "PREF_KEY_CLEAN_RESULT_VALID_IN_SESSION"
        const val PREF_KEY_LAST_DROP = "PREF_KEY_LAST_COOL_DOWN_DEGREES"

        /** Battery temperature in °C from the sticky battery broadcast (tenths of a degree). */
        @JvmStatic
        fun readTemperature(context: Context): Float {
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            return (intent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f
        }
    }
}
