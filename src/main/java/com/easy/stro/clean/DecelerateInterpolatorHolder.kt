package com.easy.stro.clean

import android.view.animation.DecelerateInterpolator

/** The decelerating interpolator of the list-item slide-out animations. */
class DecelerateInterpolatorHolder : DecelerateInterpolator()
