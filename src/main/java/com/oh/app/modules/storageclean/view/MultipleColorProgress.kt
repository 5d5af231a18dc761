/*
 * Draws a pill-shaped track split into colored segments, each a percentage of the width.
 * addSegment keys segments by index, keeps them sorted by it and asks for a redraw. onDraw paints
 * the rounded background, then lays the segments left to right over it with SRC_ATOP, so they take
 * the track's rounded ends and nothing falls outside it.
 */
package com.oh.app.modules.storageclean.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

class MultipleColorProgress(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint()
    private val sizeAndColors = ArrayList<SizeAndColor>()
    private val backColor: Int = ContextCompat.getColor(getContext(), R.color.space_scan_progress_back_color)
    private val rect = RectF()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        // A software layer gives the view its own offscreen bitmap, so SRC_ATOP composes against
        // this view's track only.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    fun addSegment(index: Int, size: Int, color: Int) {
        // A segment of the same index is replaced, so repeated updates do not stack past 100%.
        sizeAndColors.removeAll { it.index == index }
        sizeAndColors.add(SizeAndColor(index, size, color))
        if (sizeAndColors.size > 1) {
            //按 index 升序排列
            sizeAndColors.sortBy { it.index }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = backColor
        canvas.drawRoundRect(rect, height / 2f, height / 2f, paint)

        var segmentStart = 0f
        paint.xfermode = xfermode
        for (i in sizeAndColors.indices) {
            val percent = sizeAndColors[i].size.toFloat()
            // size is read as a percent of the width: on width 200, sizes 30 and 50 cover 0 to 60
            // and 60 to 160, and the track stays visible from 160 to 200.
            val segmentWidth = (percent * width) / 100f
            rect.set(segmentStart, 0f, segmentStart + segmentWidth, height.toFloat())
            paint.color = sizeAndColors[i].color
            canvas.drawRect(rect, paint)
            segmentStart += segmentWidth
        }
        paint.xfermode = null
    }

    data class SizeAndColor(val index: Int, val size: Int, val color: Int)
}
