/*
 * Drives the battery-clean screen's animations as bubbles finish. Each bubble step animates the
 * activity's counter, a scale pulse and its progress value; the final completion saves clean
 * results to a multi-process store and plays the closing animations. State is shared through the
 * activity: bubbleIndex, totalCount and progress are read and written here, so onStepComplete
 * expects one call per bubble, in order. onAllComplete fades the ripple and grows the stroke, then
 * hands off to CleaningEndAction.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.animation.ValueAnimator
import android.graphics.Bitmap
import com.oh.app.modules.battery.BatteryActivity
import com.oh.app.modules.battery.view.IconToBubbleView

class BubbleAnimationController(
        @JvmField val activity: BatteryActivity,
        bubbleBitmaps: ArrayList<Bitmap>
) : IconToBubbleView.BubbleListener {
    @JvmField
    val bubbleBitmaps: List<Bitmap> = bubbleBitmaps

    override fun onStepComplete() {
        val activity = activity
        val index = activity.bubbleIndex + 1
        activity.bubbleIndex = index
        // Each bubble advances the count by 4, capped at the total
        val from = (index - 1) * 4
        // E.g. third call: index 3 gives from 8 and next 12; with totalCount 10, to stays 10, and
        // with totalCount 20, to becomes 12.
        var to = activity.totalCount
        val next = index * 4
        if (to - next >= 0) {
            to = next
        }
        val countAnim = ValueAnimator.ofInt(from, to)
        countAnim.duration = 700L
        countAnim.addUpdateListener(CountUpdateListener(activity, 1))
        countAnim.start()
        val scaleAnim = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        scaleAnim.duration = 700L
        scaleAnim.addUpdateListener(AnimationUpdateListener(activity, 2))
        scaleAnim.start()
        // Percentage of the total reached, e.g. 12 of 20 gives 60. It animates from the stored
        // progress, which is then overwritten so the next step starts from this value.
        val progress = to.toFloat() / activity.totalCount * 100.0f
        val progressAnim = ValueAnimator.ofFloat(activity.progress, progress)
        progressAnim.duration = 700L
        progressAnim.addUpdateListener(AnimatorUpdateHandler(activity, 4))
        progressAnim.start()
        activity.progress = progress
    }

    override fun onAllComplete() {
        // If the activity is already finishing, nothing is saved and no animation runs.
        if (activity.isFinishing) {
            return
        }
        //在IconToBubbleView出现气泡结束后，启动清理结束动画
        val currentTime = System.currentTimeMillis()
        val context = MmkvStore.context
        MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER")
                .putLong("PREF_KEY_BATTERY_CLEAN_TIME", currentTime)

        var cleanCount = MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER")
                .getInt("PREF_KEY_CLEAN_COUNT", 0)
        cleanCount++
        MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER")
                .putInt("PREF_KEY_CLEAN_COUNT", cleanCount)

        // Two minutes per bubble bitmap, in milliseconds; e.g. 3 bitmaps give 360000.
        val lastSaveTime = bubbleBitmaps.size * 60 * 1000L * 2
        MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER")
                .putLong("PREF_KEY_CLEAN_LAST_SAVE_TIME", lastSaveTime)
        MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER")
                .putBoolean("PREF_KEY_REAL_CLEAN_IN_CURRENT_SESSION", true)
        // 启动ripple淡出动画
        val ripple = activity.binding.rippleView
        ripple.isStopped = true
        val rippleAlphaAnim = ValueAnimator.ofInt(255, 0)
                .apply {
                    duration = 400
                    // 注册动画更新侦听
                    addUpdateListener(AnimatorUpdateHandler(ripple, 6))
                }
        rippleAlphaAnim.start()
        // 启动清理结束动画
        val cleaningView = activity.binding.cleaningView
        val endAction = CleaningEndAction(activity, lastSaveTime)
        val strokeWidth = cleaningView.progressPaint.strokeWidth
        val strokeAnim = ValueAnimator.ofFloat(1.0f, 2.2f)
        strokeAnim.duration = 400
        strokeAnim.addUpdateListener(CleaningViewAnimator(cleaningView, strokeWidth))
        strokeAnim.addListener(AnimatorEndAction(endAction))
        strokeAnim.start()
    }

    /**
     * Zero-argument callback handed to the stroke animation's listener. When invoked, it posts
     * DelayedRunnable with lastSaveTime on the root view after 450 ms.
     */
    class CleaningEndAction(
            @JvmField val activity: BatteryActivity,
            @JvmField val lastSaveTime: Long
    ) : Lambda<Unit>(0), () -> Unit {
        override fun invoke(): Unit {
            activity.binding.root.postDelayed(DelayedRunnable(1, lastSaveTime, activity), 450L)
            return Unit
        }

    }

}
