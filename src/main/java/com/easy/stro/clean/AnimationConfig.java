package com.easy.stro.clean;

/**
 * The settings of one view animation that AnimatorCreator builds: its length in seconds and the
 * values each kind animates (alpha in percent, rotation in degrees).
 */
public class AnimationConfig {
    public double duration;
    public Object rippleBackground;
    public float alphaFrom;
    public float alphaTo;
    public float rotationAngle;
}
