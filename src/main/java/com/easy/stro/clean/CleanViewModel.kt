/*
 * Turns the repository's image and video file streams into LiveData for screens, and supplies a
 * factory that builds this view model around a given repository.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class CleanViewModel(val dao: FileRepository) : ViewModel() {
    val photoFiles: LiveData<List<CleanFile>> = dao.imageFiles.asLiveData()
    val videoFiles: LiveData<List<CleanFile>> = dao.videoFiles.asLiveData()
}

class CleanViewModelFactory(val dao: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for CleanViewModel or any supertype of it gets the new instance; every other
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(CleanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CleanViewModel(dao) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
