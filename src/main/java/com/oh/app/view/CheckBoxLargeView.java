/*
 * Draws a round check box at the size of the view's smaller side, centred in the view. Unchecked
 * it is an outlined ring; checked it is a filled disc with a white tick. setChecked stores the
 * flag and asks for a redraw only when the value changes, and onDraw reads that flag. Measuring
 * asks for 24 dp each way unless the parent fixes the size.
 */
package com.oh.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A round check box that shows checked; the owner changes it with setChecked. */
public class CheckBoxLargeView extends View {
    /**
     * Starts false, so a new box draws as an empty ring until setChecked(true) is called.
     */
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tick paint: its colour, style and round caps are set once in the constructor, and only its
     * width is changed on each draw.
     */
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CheckBoxLargeView(Context context) {
        this(context, null);
    }

    public CheckBoxLargeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckBoxLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isChecked() {
        return checked;
    }

    /** The same as isChecked, for callers that read it as the property checked. */
    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // An equal value returns without invalidating, so repeated calls cause no redraws.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24 dp in pixels, truncated: at density 2.0 that is 48 px. resolveSize keeps it within an
        // AT_MOST limit and lets an EXACTLY size win.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float side = Math.min(getWidth(), getHeight());
        // A view with no width or height draws nothing.
        if (side <= 0f) {
            return;
        }
        // The stroke is a twelfth of the side, and the oval is inset by a whole stroke on every
        // edge. A 48 px square gives a 4 px stroke and an oval from 4 to 44 px.
        float stroke = side / 12f;
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        oval.set(left + stroke, top + stroke, left + side - stroke, top + side - stroke);
        paint.setStrokeWidth(stroke);
        if (!checked) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFB9C0CC);
            canvas.drawOval(oval, paint);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF2F7BF5);
        canvas.drawOval(oval, paint);
        markPaint.setStrokeWidth(stroke * 1.4f);
        // The tick is two strokes through points given as fractions of the side, meeting at (0.44,
        // 0.68); for a 48 px side that corner lies about 21 px right and 33 px down.
        canvas.drawLine(left + side * 0.28f, top + side * 0.52f, left + side * 0.44f, top + side * 0.68f, markPaint);
        canvas.drawLine(left + side * 0.44f, top + side * 0.68f, left + side * 0.74f, top + side * 0.36f, markPaint);
    }
}
