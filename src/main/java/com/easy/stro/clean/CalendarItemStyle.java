/*
 * Holds the look of one Material calendar day cell: fill, text and stroke colours, stroke width,
 * shape and insets. fromStyle reads all of these from one MaterialCalendarItem TypedArray and
 * recycles it before building the instance, and the constructor checks the insets. applyTo paints
 * the style onto a TextView, building a fresh inset ripple background on each call, so one style
 * can be applied to many cells.
 */
package com.easy.stro.clean;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

/**
 * 日历项样式
 */
public final class CalendarItemStyle {
    public final ColorStateList fillColor;
    @NonNull
    public final Rect insets;
    public final ShapeAppearanceModel shapeAppearance;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ColorStateList textColor;

    public CalendarItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearance, @NonNull Rect insets) {
        // Each inset must be zero or more; a negative side throws IllegalArgumentException before
        // any field is set.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    @NonNull
    public static CalendarItemStyle fromStyle(@StyleRes int resId, @NonNull Context context) {
        // A style id of 0 is rejected with IllegalArgumentException, since there would be no style
        // to read attributes from.
        Preconditions.checkArgument(resId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(resId, R.styleable.MaterialCalendarItem);
        // Missing insets default to 0 pixels; getDimensionPixelOffset truncates the dimension to a
        // whole pixel offset.
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList fromAttributes = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList fromAttributes2 = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList fromAttributes3 = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // Stroke width uses getDimensionPixelSize, which rounds so that a non-zero dimension is at
        // least one pixel, and defaults to 0.
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        // The shape comes from the shape appearance style with the overlay applied on top; either
        // resource id may be 0.
        ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0));
        ShapeAppearanceModel shapeModel = builder.build();
        // The array is recycled only after the last read, because a recycled TypedArray must not
        // be used again.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(fromAttributes, fromAttributes2, fromAttributes3, dimensionPixelSize, shapeModel, rect);
    }

    public final void applyTo(@NonNull TextView textView) {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        // This drawable has the same shape but no fill or stroke. It is passed as the ripple mask,
        // so the ripple is clipped to the cell's shape.
        MaterialShapeDrawable shapeDrawable2 = new MaterialShapeDrawable();
        shapeDrawable.setShapeAppearanceModel(this.shapeAppearance);
        shapeDrawable2.setShapeAppearanceModel(this.shapeAppearance);
        shapeDrawable.setFillColor(this.fillColor);
        shapeDrawable.setStrokeWidth(this.strokeWidth);
        ColorStateList colorStateList = this.strokeColor;
        // The stroke colour is set only when it changes; the drawable then resolves the colours
        // for the current drawable state.
        shapeDrawable.setStrokeColor(colorStateList);
        textView.setTextColor(this.textColor);
        // The ripple colour is the text colour at alpha 30 out of 255, about 12 percent opacity,
        // so textColor must be non-null here.
        RippleDrawable rippleDrawable = new RippleDrawable(this.textColor.withAlpha(30), shapeDrawable, shapeDrawable2);
        Rect rect = this.insets;
        // The insets shrink the painted background inside the view's bounds; for example, insets
        // (4, 0, 4, 0) leave a 4 pixel gap on the left and right.
        ViewCompat.setBackground(textView, new InsetDrawable(rippleDrawable, rect.left, rect.top, rect.right, rect.bottom));
    }
}
