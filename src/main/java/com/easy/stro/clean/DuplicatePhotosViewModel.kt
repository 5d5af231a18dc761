/*
 * Exposes the repository's image-file stream as LiveData, and a factory builds the view model
 * around a given repository.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class DuplicatePhotosViewModel(val dao: FileRepository) : ViewModel() {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val images: LiveData<List<CleanFile>> = dao.imageFiles.asLiveData()
}

class DuplicatePhotosViewModelFactory(val dao: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of this model. Any other class
        // throws.
        if (modelClass.isAssignableFrom(DuplicatePhotosViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DuplicatePhotosViewModel(dao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
