/*
 * Builds a one-element list holding a single ObjectAnimator for a view, choosing ripple, alpha or
 * rotation by the animationType fixed at construction. Every branch takes its duration from
 * config.duration in seconds, multiplies by 1000 and truncates to int milliseconds, then applies
 * the base class's setupAnimator before returning.
 */
package com.easy.stro.clean;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

public final class AnimatorCreator extends BaseAnimatorCreator {
    public final int animationType;


    public AnimatorCreator(View view, AnimationConfig config, int animationType) {
        super(view,config);
        this.animationType=animationType;
    }

    @Override
    public final ArrayList createAnimators() {
        switch (animationType) {
            case 0:
                // The "rippleValue" property is driven by reflection, so the view must expose a
                // matching setter; a duration of 1.5 becomes 1500 ms.
                ObjectAnimator rippleAnimator = ObjectAnimator.ofFloat(this.view, "rippleValue", new float[]{0.0f, 1.0f}).setDuration((int) (this.config.duration * 1000.0d));
                // Stores config.rippleBackground on the view under a tag whose id is resolved by
                // resource name at runtime.
                this.view.setTag(DebugUtils.getResourceId(this.view.getContext(), "tt_id_ripple_bg"), this.config.rippleBackground);
                ArrayList rippleAnimators = new ArrayList();
                setupAnimator(rippleAnimator);
                rippleAnimators.add(rippleAnimator);
                return rippleAnimators;
            case 1:
                // alphaFrom and alphaTo are percentages, so 20 and 100 animate alpha from 0.2 to
                // 1.0.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.view, "alpha", new float[]{ this.config.alphaFrom / 100.0f, this.config.alphaTo / 100.0f}).setDuration((int) (this.config.duration * 1000.0d));
                ArrayList alphaAnimators = new ArrayList();
                setupAnimator(alphaAnimator);
                alphaAnimators.add(alphaAnimator);
                return alphaAnimators;
            default:
                // Any type other than 0 or 1 lands here; the view swings to rotationAngle and back
                // twice, ending at 0 degrees.
                ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(this.view, "rotation", new float[]{0.0f, this.config.rotationAngle, 0.0f, this.config.rotationAngle, 0.0f}).setDuration((int) (this.config.duration * 1000.0d));
                ArrayList rotateAnimators = new ArrayList();
                setupAnimator(rotateAnimator);
                rotateAnimators.add(rotateAnimator);
                return rotateAnimators;
        }
    }
}
