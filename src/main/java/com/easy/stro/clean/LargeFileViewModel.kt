/*
 * Turns the repository's file flow into LiveData, and supplies a factory that builds the model
 * around a given repository.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class LargeFileViewModel(val dao: FileRepository) : ViewModel() {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val files: LiveData<List<CleanFile>> = dao.allFiles.asLiveData()
}

class LargeFileViewModelFactory(val dao: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LargeFileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LargeFileViewModel(dao) as T
        }
        // Any other class asked of this factory fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
