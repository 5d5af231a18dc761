package com.easy.stro.clean

/** Told a yes/no answer (ActionRunnable's default case: whether the install is "nature"). */
fun interface BooleanCallback {
    fun invoke(value: Boolean)
}
