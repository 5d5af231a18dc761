package com.oh.app.modules.wallpaperboost;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easy.stro.clean.SingleTargetClickHandler;

/**
 * Wallpaper-boost widget: a fan in a container docked at the right edge, mostly off screen.
 * A tap on the container (SingleTargetClickHandler 21) dims the background and spins the fan while it
 * slides in (FanRotateListener); when the spin ends the container slides back to its dock
 * (dockAnimator with ContainerTranslateListener) and the background clears again.
 */
public final class FanView extends FrameLayout {
    public boolean animating;
    public final View background;
    public final FrameLayout container;
    public final ImageView fan;
    public final FrameLayout.LayoutParams containerParams;
    /** The container's docked right margin (negative: partly off screen). */
    public final int dockedMargin;
    /** Moves the container (its right margin); built on the first tap. */
    public ValueAnimator dockAnimator;
    /** Spins the fan (0 to 1800 degrees); built on the first tap. */
    public ValueAnimator spinAnimator;

    public FanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        background = new View(context);
        background.setBackgroundColor(0x99000000);
        background.setVisibility(View.GONE);
        addView(background, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int size = (int) (96 * density);
        container = new FrameLayout(context);
        containerParams = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL);
        dockedMargin = -size * 2 / 3;
        containerParams.rightMargin = dockedMargin;
        fan = new ImageView(context);
        GradientDrawable fanShape = new GradientDrawable();
        fanShape.setShape(GradientDrawable.OVAL);
        fanShape.setColor(0xFF4FC3F7);
        fan.setImageDrawable(fanShape);
        container.addView(fan, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(container, containerParams);
        container.setOnClickListener(new SingleTargetClickHandler(this, 21));
    }

    /** Sets the container's right margin and lays it out again. */
    public void setContainerMargin(int rightMargin) {
        containerParams.rightMargin = rightMargin;
        container.setLayoutParams(containerParams);
    }
}
