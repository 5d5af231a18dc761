/*
 * Draws a fixed background of four horizontal rules and keeps scale values that a graph drawn over
 * it can use. onSizeChanged recomputes those scales from the new size. When the size is non-zero,
 * it also renders the rules once into an offscreen bitmap. onDraw then only copies that bitmap, so
 * each frame costs a single blit.
 */
package com.oh.app.modules.wifimanager.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.easy.stro.clean.BitmapUtil
import com.easy.stro.clean.resolveColor
import com.oh.app.R

class NetworkStabilityView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private var state = 0

    /**
     * 0.7 dp in pixels, taken from the system's display density rather than the view's context; a
     * density of 2 gives 1.4 px.
     */
    private var lineStrokeWidth = Resources.getSystem().displayMetrics.density * 0.7f

    @JvmField
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(R.color.primary_color)
        style = Paint.Style.STROKE
        strokeWidth = BitmapUtil.dpToPx(3f)
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(R.color.network_stability_base_line_color)
        style = Paint.Style.STROKE
        strokeWidth = lineStrokeWidth
    }

    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Set only in onSizeChanged and replaced on each non-empty resize; onDraw checks that it is
     * initialised before using it.
     */
    lateinit var bitmap: Bitmap
    private var viewWidth = 0.0f
    @JvmField
    var viewHeight = 0.0f
    private var unitScale = 0.0f
    /** The graph's step to the right per tick: a tenth of the width. */
    var stepWidth = 0.0f
    private var dotOffset = 0.0f
    private var dotSpacing = 0.0f
    private var gridOffset = 0.0f
    private var gridSpacing = 0.0f

    /** The graph's last segment, from (lastX, lastY) to (currentX, currentY), in pixels. */
    @JvmField
    var lastX = 0.0f

    @JvmField
    var lastY = 0.0f

    @JvmField
    var currentX = 0.0f

    @JvmField
    var currentY = 0.0f

    /**
     * Only copies the grid cached in onSizeChanged; before the view first has an area there is none.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!::bitmap.isInitialized) return
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        // A hundredth of the height; for example, a view 300 px high gives 3 px per unit.
        unitScale = viewHeight / 100.0f
        stepWidth = viewWidth / 10.0f
        // Rebuilt on every size change that leaves an area (a first layout can give 0 px).
        if (width <= 0 || height <= 0) return
        // A fresh bitmap for each size keeps the rules matching the current width and height.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val stabilityCanvas = Canvas(bitmap)
        // The outer rules sit half a stroke inside the edges so their stroke isn't clipped; with a
        // height of 300 and a stroke of 1.4, the four rules fall at y 0.7, 100, 200 and 299.3.
        stabilityCanvas.drawLine(0.0f, lineStrokeWidth / 2 + 0.0f, viewWidth, lineStrokeWidth / 2 + 0.0f, linePaint)
        stabilityCanvas.drawLine(0.0f, viewHeight / 3.0f, viewWidth, viewHeight / 3.0f, linePaint)
        stabilityCanvas.drawLine(0.0f, viewHeight / 3.0f * 2.0f, viewWidth, viewHeight / 3.0f * 2.0f, linePaint)
        stabilityCanvas.drawLine(0.0f, viewHeight - lineStrokeWidth / 2, viewWidth, viewHeight - lineStrokeWidth / 2,
            linePaint)
        stabilityCanvas.save()
        stabilityCanvas.restore()
    }
}
