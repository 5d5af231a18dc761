package com.easy.stro.clean

import androidx.recyclerview.widget.DefaultItemAnimator

/** The space clean home's list animator: rows fade in and out, changes cross-fade. */
class SpaceItemAnimator : DefaultItemAnimator() {
    init {
        addDuration = 300L
        removeDuration = 200L
    }
}
