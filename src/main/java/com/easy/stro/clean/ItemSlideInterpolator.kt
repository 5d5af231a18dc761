package com.easy.stro.clean

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

/** The easing of a clip row sliding out when it is deleted. */
class ItemSlideInterpolator : Interpolator by AccelerateDecelerateInterpolator()
