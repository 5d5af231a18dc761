package com.easy.stro.clean

class UserSelectChangedAction2(apkManagerFragment: ApkManagerFragment) :
    UserSelectChangedAction(0, apkManagerFragment, ApkManagerFragment::class.java, "onUserSelectChanged", "onUserSelectChanged()V", 0),
    Initializer<Unit> {
    /**
     * This forwards straight to the fragment's onUserSelectChanged with no arguments.
     */
    override fun invoke() {
        val fragment = this.receiver as ApkManagerFragment
        fragment.onUserSelectChanged()
    }
}
