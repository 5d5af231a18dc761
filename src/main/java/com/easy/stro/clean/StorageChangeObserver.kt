/*
 * Rechecks the lock screen state each time observed content changes.
 */
package com.easy.stro.clean

import android.database.ContentObserver

class StorageChangeObserver : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        LockScreenHelper.checkLockScreenState()
    }
}
