package com.oh.app.modules.storageclean

import androidx.lifecycle.ViewModelProvider

import com.easy.stro.clean.DuplicatePhotosViewModelFactory
import com.easy.stro.clean.NewStorageCleanManager

/**
 * Each invoke builds a new factory over NewStorageCleanManager.dao; instance is the shared provider.
 */
class DuplicatePhotosRepositoryFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return DuplicatePhotosViewModelFactory(NewStorageCleanManager.dao)
    }

    companion object {
        val instance = DuplicatePhotosRepositoryFactory()
    }
}
