package com.oh.app.modules.junkclean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.easy.stro.clean.AnimationUpdateListener
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleanActivityBinding
import com.easy.stro.clean.DonePageParam
import com.easy.stro.clean.ExecutorHolder
import com.easy.stro.clean.JunkCleanData
import com.easy.stro.clean.JunkCleanRunnable
import com.easy.stro.clean.TaskRunnable
import com.easy.stro.clean.ValuePair
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.easy.stro.clean.SingleTargetRunnable
import com.oh.app.modules.donepage.DonePageActivity

/**
 * Cleaning screen: the ring fills while the selected junk is deleted in the background
 * (JunkCleanRunnable 0 deletes and records the clean, 1 tells the listeners), then the done page
 * shows the cleaned size.
 */
class JunkCleanCleanActivity : BaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
        const val STATE_CLEANING = 1
        const val STATE_CLEANED = 2

        /** DEFAULT_STATE, STATE_CLEANING while files are deleted, STATE_CLEANED after. */
        @JvmField
        @Volatile
        var status = DEFAULT_STATE
    }

    lateinit var binding: CleanActivityBinding

    /** The size of the selected junk, in bytes. */
    @JvmField
    var cleanedSize = 0L

    private val handler = Handler(Looper.getMainLooper())
    private var animationEnded = false
    private var cleanEnded = false
    private var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CleanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.junk_clean_cleaning)

        cleanedSize = selectedSize()
        status = STATE_CLEANING
        val size = cleanedSize
        ExecutorHolder.execute {
            try {
                JunkCleanRunnable(size, 0).run()
            } finally {
                handler.post {
                    JunkCleanRunnable(size, 1).run()
                    status = STATE_CLEANED
                    cleanEnded = true
                    showDonePageWhenReady()
                }
            }
        }

        animator = ValueAnimator.ofFloat(0f, 100f).apply {
            duration = 2000L
            addUpdateListener(AnimationUpdateListener(this@JunkCleanCleanActivity, 5))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationEnded = true
                    // The ring's closing pulse.
                    TaskRunnable(this@JunkCleanCleanActivity, 13).run()
                    showDonePageWhenReady()
                }
            })
            start()
        }
    }

    override fun onDestroy() {
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDestroy()
    }

    /** Back is ignored while the files are deleted. */
    override fun onBackPressed() {
        if (status != STATE_CLEANING) super.onBackPressed()
    }

    /** The selected junk: files and folders of the system and per-app lists the clean deletes. */
    private fun selectedSize(): Long {
        var size = 0L
        for (info in JunkCleanData.cacheJunkInfos + JunkCleanData.residualJunkInfos) {
            if (info.selected && !TextUtils.isEmpty(info.path)) size += info.size
        }
        return size
    }

    private fun showDonePageWhenReady() {
        if (animationEnded && cleanEnded && !isFinishing) openDonePage()
    }

    /** Opens the done page with the cleaned size highlighted in its subtitle (SingleTargetRunnable 14). */
    fun openDonePage() {
        SingleTargetRunnable(this, 14).run()
    }
}
