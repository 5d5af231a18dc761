package com.oh.app.modules.phoneboost

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.easy.stro.clean.ActivityPhoneBoostBinding
import com.easy.stro.clean.AnimationUpdateListener
import com.easy.stro.clean.AnimatorUpdateHandler
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BoostIgnoreList
import com.easy.stro.clean.CleaningAnimatorListener
import com.easy.stro.clean.DonePageParam
import com.easy.stro.clean.DrawableCycleListener
import com.easy.stro.clean.MemoryUtils
import com.easy.stro.clean.MultiAnimatorUpdateListener
import com.easy.stro.clean.RippleAnimationListener
import com.easy.stro.clean.ValuePair
import com.easy.stro.clean.ViewClickListener
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import kotlin.jvm.internal.Ref

/**
 * Phone boost: shows the memory in use and the memory the boost frees, cycles the icons of the
 * running (else installed) apps that are not on the boost ignore list inside the cleaning ring,
 * then opens the done page with the freed size.
 */
class PhoneBoostActivity : BaseActivity() {
    lateinit var binding: ActivityPhoneBoostBinding
    @JvmField
    var stopped = false
    @JvmField
    var cleaningDone = false
    lateinit var iconAnimator: ValueAnimator
    /** Bytes the boost frees, shown counting down and then on the done page. */
    var boostSize = 0L
    private val animators = ArrayList<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBoostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener(ViewClickListener(this, 14))

        val packages = boostPackages(this)
        val icons = ArrayList<Drawable>()
        for (name in packages) {
            try {
                icons.add(packageManager.getApplicationIcon(name))
            } catch (e: Exception) {
            }
        }
        val memory = MemoryUtils.getMemoryUsage()
        val used = memory[0] - memory[1]
        // Each app to stop frees an estimated 1% of the memory in use, at most 10%.
        boostSize = used / 100 * minOf(packages.size, 10)
        val usedBefore = if (memory[0] > 0) used.toFloat() / memory[0] else 0f
        val usedAfter = if (memory[0] > 0) (used - boostSize).toFloat() / memory[0] else 0f

        binding.scalingView.fadeFactor = 1f
        val sizeAnimator = ValueAnimator.ofFloat(boostSize.toFloat(), 0f)
        sizeAnimator.duration = 3000
        sizeAnimator.addUpdateListener(AnimationUpdateListener(this, 8))
        animators.add(sizeAnimator)

        val scaleAnimator = ValueAnimator.ofFloat(usedBefore, usedAfter)
        scaleAnimator.duration = 3000
        scaleAnimator.addUpdateListener(AnimatorUpdateHandler(this, 9))
        animators.add(scaleAnimator)

        val topIconAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        topIconAnimator.duration = 600
        topIconAnimator.repeatCount = 4
        topIconAnimator.addUpdateListener(MultiAnimatorUpdateListener(0, this, topIconAnimator))
        animators.add(topIconAnimator)

        iconAnimator = ValueAnimator.ofFloat(0f, 1f)
        iconAnimator.duration = 300
        if (icons.isNotEmpty()) {
            iconAnimator.addListener(DrawableCycleListener(this, icons, Ref.IntRef()))
        }

        val cleanAnimator = ValueAnimator.ofFloat(0f, 360f)
        cleanAnimator.duration = 3000
        cleanAnimator.addUpdateListener(AnimatorUpdateHandler(binding.cleaningView, 10))
        cleanAnimator.addListener(CleaningAnimatorListener(this))
        animators.add(cleanAnimator)

        startRipple()
        for (animator in animators) animator.start()
        iconAnimator.start()
    }

    /** The ripple restarts itself one second after each end until the view is stopped. */
    private fun startRipple() {
        val rippleView = binding.rippleView
        val animator = ValueAnimator.ofFloat(1f, 2f)
        animator.duration = 1200
        animator.addUpdateListener(AnimatorUpdateHandler(rippleView, 11))
        animator.addListener(RippleAnimationListener(rippleView))
        rippleView.rippleAnimator = animator
        animator.start()
    }

    /** DelayedLauncher 13: the clean has ended, the done page shows the freed size. */
    fun openDonePage() {
        stopped = true
        binding.rippleView.stop()
        if (isFinishing) {
            return
        }
        val size = formatFileSize(boostSize)
        val param = DonePageParam(getString(R.string.phone_boost_done_title), getString(R.string.phone_boost_done_desc, size), arrayOf(ValuePair(0, size.length)), 24)
        val intent = Intent(this, DonePageActivity::class.java)
        intent.putExtra("EXTRA_DONE_PAGE_PARAM", param)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onDestroy() {
        stopped = true
        for (animator in animators) animator.removeAllListeners()
        super.onDestroy()
    }

    companion object {
        /**
         * The apps the boost stops: running app processes, or the installed non-system apps when
         * none are visible, without this app and without those on the boost ignore list.
         */
        @JvmStatic
        fun boostPackages(context: Context): List<String> {
            val ignored = BoostIgnoreList.packages
            val names = LinkedHashSet<String>()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.forEach { process ->
                process.pkgList?.let { names.addAll(it) } ?: names.add(process.processName)
            }
            if (names.size <= 1) {
                for (info in context.packageManager.getInstalledApplications(0)) {
                    if (info.flags and ApplicationInfo.FLAG_SYSTEM == 0) names.add(info.packageName)
                }
            }
            names.remove(context.packageName)
            names.removeAll(ignored)
            return names.toList()
        }
    }
}
