package com.oh.app.guide

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.easy.stro.clean.ActivityGuideBoostBinding
import com.easy.stro.clean.AnimationUpdateListener
import com.easy.stro.clean.AnimatorUpdateHandler
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.ViewClickListener

/**
 * After the guide: the RAM in use counts up to its percent (AnimationUpdateListener 1) while the
 * icon pulses (AnimatorUpdateHandler 2). Boost (SingleTargetClickHandler 1) opens the home page straight into
 * phone boost; close (ViewClickListener 1) opens the home page.
 */
class GuideBoostActivity : BaseActivity() {

    lateinit var binding: ActivityGuideBoostBinding

    private val animators = ArrayList<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideBoostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.boostButton.setOnClickListener(SingleTargetClickHandler(this, 1))
        binding.closeButton.setOnClickListener(ViewClickListener(this, 1))

        animators.add(ValueAnimator.ofInt(0, ramUsedPercent()).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            addUpdateListener(AnimationUpdateListener(this@GuideBoostActivity, 1))
            start()
        })
        animators.add(ValueAnimator.ofFloat(1.0f, 1.15f, 1.0f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(AnimatorUpdateHandler(this@GuideBoostActivity, 2))
            start()
        })
    }

    override fun onDestroy() {
        animators.forEach { it.cancel() }
        super.onDestroy()
    }

    /** The share of RAM in use, 0..100. */
    private fun ramUsedPercent(): Int {
        val info = ActivityManager.MemoryInfo()
        (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        if (info.totalMem <= 0) return 0
        return ((info.totalMem - info.availMem) * 100 / info.totalMem).toInt().coerceIn(0, 100)
    }
}
