package com.easy.stro.clean;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A value animated over Lottie keyframes: setProgress picks the keyframe holding that progress,
 * and getValue interpolates inside it. Lottie keeps its own keyframe animation base
 * package-private, so the app's keyframe animations (IntegerKeyframeAnimation) extend this one.
 */
public abstract class KeyframeAnimation<T> {
    public final List<? extends Keyframe<T>> keyframes;
    public float progress;
    /** When set, it may replace the interpolated value; a null answer keeps the interpolated one. */
    public ValueCallback<T> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** The keyframe holding the progress: the last one once the progress is past them all. */
    public Keyframe<T> getCurrentKeyframe() {
        for (Keyframe<T> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return keyframes.isEmpty() ? null : keyframes.get(keyframes.size() - 1);
    }

    /** How far the progress is into the current keyframe, from 0 to 1, before its interpolator. */
    public float getLinearCurrentKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    /** The value at the progress, or null without keyframes. */
    public Object getValue() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return null;
        }
        float linear = getLinearCurrentKeyframeProgress();
        return getValue(keyframe, keyframe.interpolator != null ? keyframe.interpolator.getInterpolation(linear) : linear);
    }

    public abstract Object getValue(Keyframe keyframe, float keyframeProgress);

    /** Supplies the value between a keyframe's start and end values in place of the interpolated one. */
    public interface ValueCallback<T> {
        T getValueInternal(T startValue, T endValue);
    }
}
