/*
 * Callback that forwards to the fragment's onUserSelectChanged.
 */
package com.easy.stro.clean

class InstalledApkSelectChangedAction(private val receiver: ApkManagerFragment) : () -> Unit {
    override fun invoke(): Unit {
        receiver.onUserSelectChanged()
    }
}
