/*
 * Draws a rounded-square group check box centred inside the padding and sized to the smaller inner
 * side. setState checks the value, stores it and redraws only on a change. onDraw reads the state
 * to draw an outline for none, a filled box with a tick for all, or a filled box with a bar for
 * some. onMeasure asks for getBoxSizeDp dp, which subclasses override to change the natural size.
 */
package com.oh.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A check box for a group: STATE_ALL (0) when every member is checked, STATE_NONE (1) when none is,
 * STATE_SOME (2) when only some are. Other values are refused.
 */
public class ThreeStateView extends View {
    public static final int STATE_ALL = 0;
    public static final int STATE_NONE = 1;
    public static final int STATE_SOME = 2;
    private static final int COLOR_ON = 0xFF2F7BF5;
    private static final int COLOR_OFF = 0xFFB9C0CC;

    /**
     * A new view starts as STATE_NONE, the empty outlined box.
     */
    private int state = STATE_NONE;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public ThreeStateView(Context context) {
        this(context, null);
    }

    public ThreeStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markPaint.setColor(Color.WHITE);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // The range check depends on the three constants being consecutive from 0 to 2. For
        // example, setState(3) throws before the stored state changes.
        if (state < STATE_ALL || state > STATE_SOME) {
            throw new IllegalArgumentException("state must be 0, 1 or 2: " + state);
        }
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    /** The side of the drawn box in dp when the layout leaves the size open. */
    protected int getBoxSizeDp() {
        return 20;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the default 20 dp at density 2.0 this is 40 px; an EXACTLY spec from the parent
        // overrides it.
        int size = (int) (getBoxSizeDp() * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(innerWidth, innerHeight);
        if (side <= 0f) {
            return;
        }
        // The stroke is a tenth of the side, and the box is inset by half a stroke so the outline
        // stays inside the square. A 40 px side gives a 4 px stroke, a box from 2 to 38 px and an
        // 8 px corner radius.
        float stroke = side / 10f;
        float left = getPaddingLeft() + (innerWidth - side) / 2f;
        float top = getPaddingTop() + (innerHeight - side) / 2f;
        box.set(left + stroke / 2f, top + stroke / 2f, left + side - stroke / 2f, top + side - stroke / 2f);
        boxPaint.setStrokeWidth(stroke);
        markPaint.setStrokeWidth(stroke * 1.2f);
        // STATE_NONE returns after the outline, so no mark is drawn for it.
        if (state == STATE_NONE) {
            boxPaint.setStyle(Paint.Style.STROKE);
            boxPaint.setColor(COLOR_OFF);
            canvas.drawRoundRect(box, side / 5f, side / 5f, boxPaint);
            return;
        }
        boxPaint.setStyle(Paint.Style.FILL);
        boxPaint.setColor(COLOR_ON);
        canvas.drawRoundRect(box, side / 5f, side / 5f, boxPaint);
        if (state == STATE_ALL) {
            canvas.drawLine(left + side * 0.25f, top + side * 0.52f, left + side * 0.43f, top + side * 0.7f, markPaint);
            canvas.drawLine(left + side * 0.43f, top + side * 0.7f, left + side * 0.76f, top + side * 0.34f, markPaint);
        } else {
            // STATE_SOME: a horizontal bar across the middle, from 28 % to 72 % of the side.
            canvas.drawLine(left + side * 0.28f, top + side / 2f, left + side * 0.72f, top + side / 2f, markPaint);
        }
    }
}
