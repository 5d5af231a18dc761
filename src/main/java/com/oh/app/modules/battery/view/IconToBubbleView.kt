/*
 * Plays a timed sequence over a list of bitmaps, four at a time, using four slots that each pair
 * an ImageView with a BubbleView. setGroups stores the bitmaps and their colour arrays, counts the
 * groups and calls showCurrentGroup. That method runs playBubbleAnimation on every slot: the icon
 * fades in, its BubbleView is seeded and starts rising, then the icon shrinks and fades out. Only
 * slot 1 carries callbacks, so its timing alone decides when the listener hears onStepComplete and
 * when currentGroup moves on to the next group or onAllComplete fires.
 */
package com.oh.app.modules.battery.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.easy.stro.clean.AnimationUpdateListener
import com.easy.stro.clean.BottomContentBinding
import com.oh.app.R
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.ceil

/**
 * 播放优化动画的 View
 */
class IconToBubbleView(context: Context?, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * onStepComplete fires once per group, when slot 1's icon finishes fading in. onAllComplete
     * fires once, after slot 1 of the last group has faded out.
     */
    interface BubbleListener {
        fun onStepComplete()
        fun onAllComplete()

    }

    var bitmaps: List<Bitmap>? = null
    /**
     * Index-aligned with bitmaps: entry i supplies the bubble colours for bitmaps[i].
     */
    var bubbleColorsList: AtomicReferenceArray<IntArray>? = null
    private var groupCount = 0
    /**
     * Group g covers bitmap indices 4g to 4g + 3. For example, group 1 shows indices 4..7.
     */
    private var currentGroup = 0
    private var listener: BubbleListener? = null
    private val binding: BottomContentBinding

    init {

        // The layout is inflated without attaching, then added, so its root becomes the child that
        // the binding below wraps.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_battery_saver_optimize_bottom_content, this, false)
        addView(view)

        binding = run {
            // Each successful lookup moves missingId on to the next required ID, so the exception
            // names the first view that is absent.
            var missingId = R.id.bubble_view_1
            val bubbleView1 = ViewBindings.findChildViewById<BubbleView>(view, R.id.bubble_view_1)
            if (bubbleView1 != null) {
                missingId = R.id.bubble_view_2
                val bubbleView2 = ViewBindings.findChildViewById<BubbleView>(view, R.id.bubble_view_2)
                if (bubbleView2 != null) {
                    missingId = R.id.bubble_view_3
                    val bubbleView3 = ViewBindings.findChildViewById<BubbleView>(view, R.id.bubble_view_3)
                    if (bubbleView3 != null) {
                        missingId = R.id.bubble_view_4
                        val bubbleView4 = ViewBindings.findChildViewById<BubbleView>(view, R.id.bubble_view_4)
                        if (bubbleView4 != null) {
                            missingId = R.id.iv_icon1
                            val ivIcon1 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon1)
                            if (ivIcon1 != null) {
                                missingId = R.id.iv_icon2
                                val ivIcon2 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon2)
                                if (ivIcon2 != null) {
                                    missingId = R.id.iv_icon3
                                    val ivIcon3 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon3)
                                    if (ivIcon3 != null) {
                                        missingId = R.id.iv_icon4
                                        val ivIcon4 = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon4)
                                        if (ivIcon4 != null) {
                                            missingId = R.id.ll_bubbles
                                            // These two layouts must exist, but the binding does
                                            // not keep them.
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bubbles) != null) {
                                                missingId = R.id.ll_icons
                                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_icons) != null) {
                                                    // The layout's root must be a ConstraintLayout, or
                                                    // this cast throws.
                                                    return@run BottomContentBinding(
                                                        view as ConstraintLayout,
                                                        bubbleView1, bubbleView2, bubbleView3, bubbleView4,
                                                        ivIcon1, ivIcon2, ivIcon3, ivIcon4
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }


    // 用于启动播放图标变泡泡的的动画
    fun showCurrentGroup() {
        // Slot 1 has no try/catch, so every group needs its first index in both lists. Because of
        // the ceil grouping, every group up to groupCount - 1 has one.
        playBubbleAnimation(
            binding.ivIcon1,
            binding.bubbleView1,
            bitmaps!![currentGroup * 4 + 0],
            bubbleColorsList!![currentGroup * 4 + 0],
            iconEndAction = { listener?.onStepComplete() },
            groupAdvanceAction = {
                if (currentGroup == groupCount - 1) {
                    listener?.onAllComplete()
                } else {
                    // The index is bumped before the post, so the delayed showCurrentGroup reads
                    // the next group. The post leaves a 100 ms gap after slot 1's fade-out.
                    currentGroup++
                    binding.root.postDelayed({ showCurrentGroup() }, 100)
                }
            }
        )
        // 本组不足 4 个图标时隐藏多余的位置
        try {
            // An index past the end throws from List.get. With 10 bitmaps, group 2 asks for
            // indices 10 and 11 in slots 3 and 4, so those two slots are hidden.
            playIconBubble(
                this, binding.ivIcon2, binding.bubbleView2,
                bitmaps!![currentGroup * 4 + 1], bubbleColorsList!![currentGroup * 4 + 1]
            )
        } catch (e: Exception) {
            binding.ivIcon2.visibility = GONE; binding.bubbleView2.visibility = GONE
        }
        try {
            playIconBubble(
                this, binding.ivIcon3, binding.bubbleView3,
                bitmaps!![currentGroup * 4 + 2], bubbleColorsList!![currentGroup * 4 + 2]
            )
        } catch (e: Exception) {
            binding.ivIcon3.visibility = GONE; binding.bubbleView3.visibility = GONE
        }
        try {
            playIconBubble(
                this, binding.ivIcon4, binding.bubbleView4,
                bitmaps!![currentGroup * 4 + 3], bubbleColorsList!![currentGroup * 4 + 3]
            )
        } catch (e: Exception) {
            binding.ivIcon4.visibility = GONE; binding.bubbleView4.visibility = GONE
        }
    }

    // 组一塞参数 group and call this (1 groups = 4 targets)
    @SuppressLint("SetTextI18n")
    fun setGroups(bitmaps: List<Bitmap>?, bubbleColorsList: AtomicReferenceArray<IntArray>?) {
        this.bitmaps = bitmaps
        this.bubbleColorsList = bubbleColorsList
        if (this.bitmaps != null && this.bubbleColorsList != null) {
            // For example, 10 bitmaps give ceil(2.5) = 3 groups. An empty list gives 0 groups, yet
            // showCurrentGroup still runs and slot 1's lookup of index 0 throws, so at least one
            // bitmap is needed.
            groupCount = ceil((this.bitmaps!!.size / 4f).toDouble()).toInt()
            currentGroup = 0
        } else return
        // Reached only when both lists are non-null; the early return above skips it otherwise.
        showCurrentGroup()
    }

    /**
     * The listener is read only when each callback fires, so it can be set at any time before
     * then.
     */
    fun setAnimatorListener(animatorListener: BubbleListener) {
        listener = animatorListener
    }

    // 播放图标变泡泡的动画
    companion object {
        /** No group is showing yet (TaskRunnable 11 reads it before showing the current group). */
        const val UNSET = -1

        @JvmStatic
        fun playIconBubble(
            container: IconToBubbleView, targetView: ImageView, bubbleView: BubbleView,
            finalBitmap: Bitmap, bubbleColors: IntArray,
        ) {
            // Passing null for both actions means this slot neither reports its step nor advances
            // the group.
            playBubbleAnimation(targetView, bubbleView, finalBitmap, bubbleColors, null, null)
        }

        @JvmStatic
        fun playBubbleAnimation(
            imageView: ImageView, bubbleView: BubbleView,
            finalBitmap: Bitmap, bubbleColors: IntArray,
            iconEndAction: (() -> Unit)?,
            groupAdvanceAction: (() -> Unit)?,
        ) {
            // 阶段1：渐显+上移
            val fadeInAlpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 0f, 1f).apply {
                // Phase 1 is 160 ms of fade-in while the icon slides up 30 px.
                duration = 160
            }
            val fadeInMove = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 30f, 0f).apply {
                duration = 160
                interpolator = DecelerateInterpolator()
            }
            val fadeIn = AnimatorSet().apply { playTogether(fadeInAlpha, fadeInMove) }

            // 阶段2：停留后淡出+上移
            val fadeOutAlpha = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1f, 0f).apply {
                // This starts 1140 ms into fadeOutSet, just as bubbleScale ends, and fades over
                // 780 ms, ending at 1920 ms.
                duration = 780; startDelay = 1140
            }
            val fadeOutMove = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0f, -30f).apply {
                // Starts at 1760 ms and lasts 160 ms, so the upward slide ends at the same 1920 ms
                // as the fade.
                duration = 160; startDelay = 1140 + 620
                interpolator = AccelerateInterpolator()
            }
            // Runs from 1 to 0 over 1140 ms, the hold time before the fade-out starts.
            val bubbleScale = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 1140
                addUpdateListener(AnimationUpdateListener(imageView, 3))
            }


            // An AnimatorSet ends when its last child ends, here at 1920 ms. Counting the 160 ms
            // fade-in, a slot takes 2080 ms in total.
            val fadeOutSet = AnimatorSet().apply {
                playTogether(bubbleScale, fadeOutAlpha, fadeOutMove)
            }

            fadeIn.addListener(object : Animator.AnimatorListener {
                // The bitmap and bubble layout are applied as the fade-in starts. Colours cycle
                // through bubbleColors with i % size: 3 colours over 8 bubbles give indices
                // 0,1,2,0,1,2,0,1. An empty array makes the modulo throw.
                override fun onAnimationStart(animation: Animator) {
                    // 设置内容并在设置成功后启动 bubble 动画
                    imageView.setImageBitmap(finalBitmap)
                    (0 until bubbleView.bubbleCount).forEach { i ->
                        bubbleView.bubbles[i].color = bubbleColors[i % bubbleColors.size]
                        val bubble = bubbleView.bubbles[i]
                        val radius = bubble.radius.toFloat()
                        // Each bubble sits 1/4 to 1/2 of the width to the right of the previous
                        // one, wrapped so its centre stays within [r, W - r). With W = 400, r =
                        // 10, lastX = 0 and a random value of 0.5: (50 + 0 + 100) % 380 + 10 =
                        // 160. The next bubble: (50 + 160 + 100) % 380 + 10 = 320.
                        bubble.x = (bubbleView.random.nextFloat() * bubbleView.viewWidth / 4f + (bubbleView.lastX + bubbleView.viewWidth / 4)) % (bubbleView.viewWidth - bubble.radius * 2) + radius
                        bubbleView.lastX = bubble.x
                        // The result lies in [H, 2H), so every bubble starts below the view. With
                        // H = 300, lastY = 0 and a random value of 0.5: 112.5 % 300 + 300 = 412.5.
                        bubble.y = (bubbleView.random.nextFloat() * bubbleView.viewHeight / 4f + (bubbleView.lastY + bubbleView.viewHeight / 4)) % bubbleView.viewHeight + bubbleView.viewHeight
                        bubble.startY = bubble.y
                        // lastY chains from this bubble's start, so the next one starts offset
                        // from it.
                        bubbleView.lastY = bubble.startY
                    }
                    // bubbleUpAnimator waits 360 ms, so the rise begins after the 160 ms icon
                    // fade-in has ended.
                    bubbleView.bubbleUpAnimator.start()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            // A second listener on fadeIn handles its end. iconEndAction runs before fadeOutSet
            // starts.
            fadeIn.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    iconEndAction?.invoke()
                    fadeOutSet.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            fadeOutSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // For slot 1 this either posts the next group or reports that all groups are
                    // complete.
                    groupAdvanceAction?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            fadeIn.start()
        }

    }
}
