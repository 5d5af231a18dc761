/*
 * Computes integer values for a Lottie keyframe animation: a value callback, when set, may supply
 * the value; otherwise the value is interpolated between the keyframe's start and end values.
 */
package com.easy.stro.clean;

import java.util.List;

import androidx.core.math.MathUtils;

import com.airbnb.lottie.value.Keyframe;

public final class IntegerKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object getValue(Keyframe keyframe, float currentProgress) {
        return evaluateIntValue(keyframe, currentProgress);
    }
    public IntegerKeyframeAnimation(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
    public final int evaluateIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer startIntValue = keyframe.startValue;
        Integer endIntValue = keyframe.endValue;
        if (startIntValue == null || endIntValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int startValue = startIntValue;
        int endValue = endIntValue;

        // A non-null callback result wins; a null result falls back to interpolation.
        if (valueCallback != null) {
            keyframe.endFrame.floatValue();
            Integer start = startValue;
            Integer end = endValue;
            getLinearCurrentKeyframeProgress();
            Integer value = (Integer) valueCallback.getValueInternal(start, end);
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped first, so an overshoot such as 1.3 is passed on as 1 and -0.2 as 0.
        return AdConfigUtils.lerp(MathUtils.clamp(keyframeProgress, 0f, 1f), startValue, endValue);
    }
}
