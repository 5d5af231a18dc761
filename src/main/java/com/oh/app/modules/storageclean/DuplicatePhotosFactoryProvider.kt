/*
 * Supplies the activity's default ViewModel factory, read only when invoked, as a factory function
 * for ViewModelLazy.
 */
package com.oh.app.modules.storageclean

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DuplicatePhotosFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
