package com.easy.stro.clean

import kotlin.jvm.internal.FunctionReferenceImpl

class UserSelectChangedAction2(apkManagerFragment: ApkManagerFragment) :
    FunctionReferenceImpl(0, apkManagerFragment, ApkManagerFragment::class.java, "onUserSelectChanged", "onUserSelectChanged()V", 0),
    () -> Unit {
    /**
     * This forwards straight to the fragment's onUserSelectChanged with no arguments.
     */
    override fun invoke() {
        val fragment = this.receiver as ApkManagerFragment
        fragment.onUserSelectChanged()
    }
}
