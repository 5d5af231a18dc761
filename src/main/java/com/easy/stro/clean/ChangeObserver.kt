/*
 * ContentObserver that, on any change, asks LockScreenHelper to recheck the lock screen state.
 */
package com.easy.stro.clean

import android.database.ContentObserver

class ChangeObserver () : ContentObserver(null) {

    override fun onChange(selfChange: Boolean) {
        LockScreenHelper.checkLockScreenState()
    }

}
