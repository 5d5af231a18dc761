package com.easy.stro.clean

import kotlin.jvm.internal.FunctionReferenceImpl

class UserSelectChangedAction(fragment: ApkManagerFragment) : FunctionReferenceImpl(
        0, fragment, ApkManagerFragment::class.java, "onUserSelectChanged", "onUserSelectChanged()V", 0
), () -> Unit {
    /**
     * Callback with no arguments that forwards to the bound fragment's onUserSelectChanged.
     */
    override fun invoke(): Unit {
        val fragment = receiver as ApkManagerFragment
        val sortMode = ApkManagerFragment.INITIAL_SORT_MODE
        fragment.onUserSelectChanged()
        return Unit
    }
}
