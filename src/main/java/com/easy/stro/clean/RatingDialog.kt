package com.easy.stro.clean

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import com.oh.app.modules.donepage.DonePageActivity
import com.oh.app.modules.recommend.RatingStarView

/**
 * The rating dialog of the done page: five stars that grow in one after the other's animation;
 * a tap fills the stars up to it (RatingClickListener): five open the store page, fewer show the
 * feedback line and then the feedback mail (DelayedAction 14). The close icon dismisses it.
 */
class RatingDialog(private val activity: Activity) {

    companion object {
        const val DEFAULT_VALUE = 0
        const val STAR_COUNT = 5
    }

    @JvmField
    val binding: LayoutRateDialogBinding = LayoutRateDialogBinding.inflate(activity.layoutInflater)

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val stars = ArrayList<RatingStarView>()

    private val dialog = Dialog(activity)

    init {
        for (index in 1..STAR_COUNT) {
            val star = RatingStarView(activity, null)
            stars.add(star)
            binding.starContainer.addView(star, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (activity is DonePageActivity) {
            for ((index, star) in stars.withIndex()) {
                star.setOnClickListener(RatingClickListener(star, index + 1, stars, this, activity))
            }
        }
        binding.closeView.setOnClickListener {
            Analytics.logEvent("ratealert_click_close")
            dismiss()
        }
        dialog.setContentView(binding.root)
    }

    /** Shows the dialog; the stars appear and become tappable once their animation ends. */
    fun show() {
        if (activity.isFinishing) return
        if (activity is BaseActivity) activity.showDialog(dialog) else dialog.show()
        Analytics.logEvent("ratealert_viewed")
        RatingStarAnimatorListener(stars).onAnimationEnd(android.animation.ValueAnimator.ofFloat(0f, 1f))
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        if (dialog.isShowing) dialog.dismiss()
    }
}
