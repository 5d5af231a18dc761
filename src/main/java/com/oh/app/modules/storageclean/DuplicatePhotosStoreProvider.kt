/*
 * Hands ViewModelLazy the activity's own ViewModelStore, read only when invoked.
 */
package com.oh.app.modules.storageclean

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DuplicatePhotosStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
