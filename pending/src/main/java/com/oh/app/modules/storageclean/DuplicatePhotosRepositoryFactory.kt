package com.oh.app.modules.storageclean

import androidx.lifecycle.ViewModelProvider

import com.easy.stro.clean.DuplicatePhotosViewModelFactory
import com.easy.stro.clean.StorageCleanManager

/**
 * Each invoke builds a new factory over StorageCleanManager.dao; instance is the shared provider.
 */
class DuplicatePhotosRepositoryFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return DuplicatePhotosViewModelFactory(StorageCleanManager.dao)
    }

    companion object {
        val instance = DuplicatePhotosRepositoryFactory()
    }
}
