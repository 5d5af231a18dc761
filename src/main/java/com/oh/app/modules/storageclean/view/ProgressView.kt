/*
 * Draws a pill-shaped progress bar whose mode is chosen by progressValue. A value from 0 to 100
 * draws a rounded track and a rounded fill, which setProgress sets directly or animates over 500
 * ms. A negative value draws a background image scrolled endlessly by waveAnimator and masked to
 * the pill shape. onSizeChanged sets the corner radius, track and mask bitmap, so it must have run
 * before the wave is drawn, and onDetachedFromWindow stops the wave.
 */
package com.oh.app.modules.storageclean.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.oh.app.R
import com.oh.app.modules.junkclean.ProgressFinishListener

class ProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

    /**
     * The vector drawable is rasterized at its intrinsic size; if it cannot be created, the null
     * reaches !! and construction throws.
     */
    private val backgroundBitmap: Bitmap =
        (try {
            VectorDrawableCompat.create(context.resources, R.drawable.space_scan_progress_bg, null)
        } catch (e: Exception) {
            null
        })?.toBitmap(config = Bitmap.Config.ARGB_8888)!!
    private val progressPaint = Paint()
    private val backPaint = Paint()
    private var backColor: Int = ContextCompat.getColor(context, R.color.space_scan_progress_back_color)
    private var progressColor: Int = ContextCompat.getColor(context, R.color.primary_color)
    private lateinit var bitmap: Bitmap
    private val backRect = RectF()
    val progressRect = RectF()
    private val maskXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    /**
     * Starts at 30, which selects the determinate branch of onDraw until setProgress is called.
     */
    private var progressValue = 30
    /** The width of the filled part (AnimatorUpdateHandler 17 animates it). */
    var progressWidth = 0f
    private var progressAnimator  = ValueAnimator()
    var waveOffset = 0f
    private lateinit var waveAnimator: ValueAnimator
    private var cornerRadius = 0f

    init {
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = progressColor
        backPaint.isAntiAlias = true
        backPaint.style = Paint.Style.FILL
        backPaint.color = backColor

        // The offset runs from 0 to the image width every 3 s and repeats without end; each step
        // stores waveOffset and redraws.
        waveAnimator = ValueAnimator.ofFloat(0F, backgroundBitmap.width.toFloat())
        waveAnimator.duration = 3000
        waveAnimator.repeatCount = ValueAnimator.INFINITE
        waveAnimator.addUpdateListener {
            waveOffset = it.animatedValue as Float
            invalidate()
        }
    }

    fun setProgress(percent: Int, animate: Boolean, listener: ProgressFinishListener?) {
        // Cancelling first means a -1 call starts the wave again from offset 0.
        if (waveAnimator.isStarted) {
            waveAnimator.cancel()
        }
        // Clamps the stored value: -5 becomes -1, 150 becomes 100, 40 stays 40.
        progressValue = if (percent < 0) -1 else if(percent > 100) 100 else percent

        if (percent == -1) {
            waveAnimator.start()
        } else {
            waveAnimator.cancel()
        }

        if (animate) {
            // A negative percent with animate stops here, so the fill and any earlier animation
            // stay as they were and this listener is never called.
            if (percent < 0) {
                return
            }
            // A run still under way stops, without its finish listener, and the new one starts
            // from where it got to.
            progressAnimator.removeAllListeners()
            progressAnimator.cancel()
            // The target uses the current view width: width 400 and percent 25 give 400 * 25 /
            // 100f = 100f.
            progressAnimator = ValueAnimator.ofFloat(progressWidth, width * percent / 100f)
            progressAnimator.addUpdateListener {
                progressWidth = it.animatedValue as Float
                progressRect.set(0f, 0f, progressWidth, height.toFloat())
                invalidate()
            }
            progressAnimator.duration = 500
            progressAnimator.start()
            // onAnimationEnd also fires after a cancel, so the listener runs whether or not the
            // animation completes, unless a newer call replaced it.
            progressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    listener?.onProgressFinish()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        } else {
            // This path leaves progressWidth unchanged, so the next animated call starts from
            // the last animated width.
            progressRect.set(0f, 0f, width * percent / 100f, height.toFloat())
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }

        if (progressValue < 0) {
            // The offscreen layer lets DST_IN cut only the wave pixels drawn into it, not whatever
            // lies beneath the view.
            val saved = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), progressPaint,
                    Canvas.ALL_SAVE_FLAG
            )
            // Two copies one image width apart cover x from 0 to the image width at every offset:
            // with width 300 and offset 100 they span -200 to 400.
            canvas.drawBitmap(backgroundBitmap, waveOffset, 0f, null)
            canvas.drawBitmap(
                    backgroundBitmap,
                    waveOffset - backgroundBitmap.width, 0f, null
            )
            progressPaint.xfermode = maskXfermode
            // DST_IN keeps the wave only where the mask bitmap has alpha, which is the rounded
            // rectangle drawn in onSizeChanged.
            canvas.drawBitmap(bitmap, 0f, 0f, progressPaint)
            progressPaint.xfermode = null
            canvas.restoreToCount(saved)
        } else {
            canvas.drawRoundRect(backRect, cornerRadius, cornerRadius, backPaint)
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Half the height gives semicircular ends: height 40 gives radius 20.
        cornerRadius = h / 2f
        backRect.set(0f, 0f, w.toFloat(), h.toFloat())

        try {
            // If createBitmap throws, for example for a zero width or height, the exception is
            // dropped and bitmap keeps its previous value.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            //绘制圆角矩形遮罩
            canvas.drawRoundRect(backRect, cornerRadius, cornerRadius, progressPaint)
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The endless wave stops with the view.
        waveAnimator.cancel()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }
}
