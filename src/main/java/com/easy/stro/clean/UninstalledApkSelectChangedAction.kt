/*
 * Lambda that forwards every invocation to the fragment's onUserSelectChanged.
 */
package com.easy.stro.clean

class UninstalledApkSelectChangedAction(private val receiver: ApkManagerFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.onUserSelectChanged()
    }
}
