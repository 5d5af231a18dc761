/*
 * Declares getters for three float values named shine, ripple and marquee.
 */
package com.easy.stro.clean;

public interface AnimationValues {

    public float getShineValue();

    public float getRippleValue();

    public float getMarqueeValue();
}
