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
                ObjectAnimator createRippleAnimator = ObjectAnimator.ofFloat(this.view, "rippleValue", new float[]{0.0f, 1.0f}).setDuration((int) (this.config.duration * 1000.0d));
                View view = this.view;
                view.setTag(DebugUtils.getResourceId(view.getContext(), "tt_id_ripple_bg"), this.config.rippleBackground);
                ArrayList arrayList5 = new ArrayList();
                setupAnimator(createRippleAnimator);
                arrayList5.add(createRippleAnimator);
                return arrayList5;
            case 1:
                AnimationConfig config = this.config;
                ObjectAnimator createAlphaAnimator = ObjectAnimator.ofFloat(this.view, "alpha", new float[]{ config.alphaFrom / 100.0f, config.alphaTo / 100.0f}).setDuration((int) (this.config.duration * 1000.0d));
                ArrayList arrayList6 = new ArrayList();
                setupAnimator(createAlphaAnimator);
                arrayList6.add(createAlphaAnimator);
                return arrayList6;
            default:
                ObjectAnimator createRotateAnimator2 = ObjectAnimator.ofFloat(this.view, "rotation", new float[]{0.0f, this.config.rotationAngle, 0.0f, this.config.rotationAngle, 0.0f}).setDuration((int) (this.config.duration * 1000.0d));
                ArrayList arrayList7 = new ArrayList();
                setupAnimator(createRotateAnimator2);
                arrayList7.add(createRotateAnimator2);
                return arrayList7;
        }
    }
}
