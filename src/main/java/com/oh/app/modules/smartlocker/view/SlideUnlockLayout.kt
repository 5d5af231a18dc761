/*
 * Lets the user drag this layout's content up or to the right. Once a drag goes far or fast
 * enough, it animates the content off screen and reports the direction to a SlideListener. onTouch
 * fixes one direction per gesture, moves the content with scrollBy, and starts a Scroller
 * animation on a fling or a release; computeScroll then steps that animation each frame and calls
 * onSlide when an unlocking animation ends. isUnlocking links the two: once set, it blocks all
 * further touch handling, and nothing in this class clears it. A release that falls short snaps
 * back through resetPosition.
 */
package com.oh.app.modules.smartlocker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import android.widget.AbsListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Scroller

import android.content.res.Resources

import kotlin.math.abs

class SlideUnlockLayout(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet), View.OnTouchListener {
    private var slideListener: SlideListener? = null

    fun setSlideListener(listener: SlideListener?) {
        this.slideListener = listener
    }

    /**
     * Chosen once per gesture after the touch slop is passed, and reset to NONE on each
     * ACTION_DOWN.
     */
    private var slideDirection = SLIDE_DIRECTION_NONE
    private var mDownX: Int = 0
    private var mLastX: Int = 0
    private var mDownY: Int = 0
    private var mLastY: Int = 0
    private var isUnlocking = false
    /**
     * Drives every animated scroll: snap-backs and slide-outs both run through it and are stepped
     * by computeScroll.
     */
    private val scroller: Scroller = Scroller(context, AccelerateInterpolator(), true)
    private var mUpEnabled = true
    private var mRightEnabled = true
    /**
     * Cleared on each ACTION_DOWN so that its velocity covers only the current gesture.
     */
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    interface SlideListener {
        fun onSlide(direction: Int)
    }

    init {
        setOnTouchListener(this)
    }

    fun setUpEnabled(upEnabled: Boolean) {
        this.mUpEnabled = upEnabled
    }

    fun setRightEnabled(rightEnabled: Boolean) {
        this.mRightEnabled = rightEnabled
    }

    /**
     * Animates the scroll back to (0,0) over 0.18 ms per pixel of the larger offset; for example,
     * scrollY 500 and scrollX 0 give 90 ms. isUnlocking stays false here, so computeScroll fires
     * no callback when it ends.
     */
    fun resetPosition() {
        val scrollX = scrollX
        val scrollY = scrollY
        scroller.startScroll(scrollX, scrollY, -scrollX, -scrollY,
                (SCROLLER_SLIDING_DURATION_DEFAULT * if (Math.abs(scrollX) > Math.abs(scrollY)) Math.abs(scrollX) else Math.abs(scrollY)).toInt())
        postInvalidate()
    }

    /**
     * Ends at scrollX = -width + 1, one pixel short of moving the content fully past the right
     * edge; for example, width 1080 and scrollX -200 give endX 880, a delta of -879 and a 158 ms
     * animation.
     */
    fun slideOutHorizontally() {
        val endX = scrollX + width
        scroller.startScroll(scrollX, 0, -endX + 1, 0,
                (SCROLLER_SLIDING_DURATION_DEFAULT * Math.abs(endX)).toInt())
        postInvalidate()
    }

    /**
     * Ends at scrollY = height - 1; for example, height 1920 and scrollY 300 give endY 1620, a
     * delta of 1619 and about 291 ms.
     */
    fun slideOutVertically() {
        val endY = height - scrollY
        scroller.startScroll(0, scrollY, 0, endY - 1,
                (SCROLLER_SLIDING_DURATION_DEFAULT * Math.abs(endY)).toInt())
        postInvalidate()
    }

    /**
     * Called while drawing; each frame applies the scroller's current position and invalidates, so
     * it is called again until the animation stops.
     */
    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return
        }
        scrollTo(scroller.currX, scroller.currY)
        invalidate()
        // Scroller marks itself finished on the frame that reaches the end, so the listener hears
        // once per completed unlocking animation.
        if (scroller.isFinished) {
            if (!isUnlocking) {
                return
            }
            slideListener?.onSlide(slideDirection)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (isUnlocking) {
            return false
        }

        if (event.action == MotionEvent.ACTION_DOWN) velocityTracker.clear()
        velocityTracker.addMovement(event)
        // Velocity is in pixels per 1500 ms, the same unit that velocityThreshold is compared in.
        velocityTracker.computeCurrentVelocity(1500)

        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                slideDirection = SLIDE_DIRECTION_NONE
                mLastX = event.x.toInt()
                mLastY = event.y.toInt()
                mDownX = mLastX
                mDownY = mLastY
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Deltas are last minus current, so moving the finger up or right makes dy
                // positive or dx negative, which is the sign scrollBy needs to carry the content
                // along.
                val dx = mLastX - x
                val dy = mLastY - y
                mLastX = x
                mLastY = y
                // Inside the slop nothing moves, although the last position above is still
                // updated.
                if (abs(x - mDownX) < touchSlop && abs(y - mDownY) < touchSlop) {

                } else {
                    if (view is AbsListView) {
                        // Cancel the list's own gesture once the slide has started
                        val cancel = MotionEvent.obtain(event)
                        // Keeps the pointer index bits of the original action and replaces the
                        // action with ACTION_CANCEL.
                        cancel.action = (event.actionIndex shl MotionEvent.ACTION_POINTER_INDEX_SHIFT) or MotionEvent.ACTION_CANCEL
                        view.onTouchEvent(cancel)
                        cancel.recycle()
                    }
                    // The direction is fixed by the first movement past the touch slop
                    if (slideDirection == SLIDE_DIRECTION_NONE) {
                        // Movement left or down leaves the direction unset, so later moves try
                        // again. For up-right movement each axis is divided by its weight: 20 px
                        // right and 30 px up give 100 against about 90, so right wins.
                        if (x <= mDownX && y >= mDownY) {
                            slideDirection = SLIDE_DIRECTION_NONE
                        } else if (x > mDownX && y < mDownY) {
                            val xL = (x - mDownX) / 0.2f
                            val yL = (mDownY - y) / 0.333f
                            slideDirection = if (xL >= yL) {
                                LAUNCHER_SLIDE_DIRECTION_RIGHT
                            } else {
                                SLIDE_DIRECTION_UP
                            }
                        } else if (x > mDownX) {
                            slideDirection = LAUNCHER_SLIDE_DIRECTION_RIGHT
                        } else {
                            slideDirection = SLIDE_DIRECTION_UP
                        }
                    }
                    when (slideDirection) {
                        SLIDE_DIRECTION_UP -> {
                            if (mUpEnabled) {
                                // Upward flings give a negative yVelocity; for example, at density
                                // 2 the threshold is 2000 px per 1500 ms, and any faster fling
                                // unlocks at once.
                                if (velocityTracker.yVelocity < -velocityThreshold) {
                                    isUnlocking = true
                                    slideOutVertically()
                                } else {
                                    // Refuses a drag that would take scrollY below 0, so the
                                    // content never goes below its resting place.
                                    if (scrollY + dy >= 0) {
                                        scrollBy(0, dy)
                                    }
                                }
                            }
                        }
                        LAUNCHER_SLIDE_DIRECTION_RIGHT -> {
                            if (mRightEnabled) {
                                if (velocityTracker.xVelocity > velocityThreshold) {
                                    isUnlocking = true
                                    slideOutHorizontally()
                                } else {
                                    // Likewise keeps scrollX at or below 0, so the content can
                                    // only be moved to the right.
                                    if (scrollX + dx <= 0) {
                                        scrollBy(dx, 0)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                when (slideDirection) {
                    SLIDE_DIRECTION_UP -> {
                        // A release unlocks past a third of the height; for example, beyond about
                        // 400 px on a 1200 px tall layout.
                        if (scrollY > height * 0.333f) {
                            isUnlocking = true
                            slideOutVertically()
                        }
                    }
                    LAUNCHER_SLIDE_DIRECTION_RIGHT -> {
                        // Needs the content moved right by more than a fifth of the width; for
                        // example, over 200 px when the width is 1000.
                        if (scrollX < -width * RATIO_THRESHOLD) {
                            isUnlocking = true
                            slideOutHorizontally()
                        }
                    }
                }
                if (!isUnlocking) {
                    resetPosition()
                }
            }
            else -> if (!isUnlocking) {
                // Any other action, such as ACTION_CANCEL, snaps the content back unless an unlock
                // has started.
                resetPosition()
            }
        }
        // When this listener is attached to a scroll view or a list, the event is also forwarded
        // so that view keeps its own scrolling; otherwise the event is consumed.
        if (view is ScrollView || view is AbsListView) {
            return view.onTouchEvent(event)
        }
        return true
    }

    companion object {
        private const val SCROLLER_SLIDING_DURATION_DEFAULT = 0.18f
        private const val SLIDE_DIRECTION_NONE = 0
        private const val SLIDE_DIRECTION_UP = 1
        private const val LAUNCHER_SLIDE_DIRECTION_RIGHT = 2

        private const val RATIO_THRESHOLD = 0.2f
        /**
         * Taken from the system display density rather than this view's context: 1000 px per
         * density unit.
         */
        private val velocityThreshold = (Resources.getSystem().displayMetrics.density * 1000f).toInt()
    }
}
