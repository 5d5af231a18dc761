/*
 * Exposes the repository's file lists as LiveData: all files, images and videos. The factory lets
 * ViewModelProvider build the model around a given repository.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class StorageCleanViewModel(val repository: FileRepository) : ViewModel() {
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val allFiles: LiveData<List<CleanFile>> = repository.allFiles.asLiveData()
    val allImages: LiveData<List<CleanFile>> = repository.imageFiles.asLiveData()
    val allVideos: LiveData<List<CleanFile>> = repository.videoFiles.asLiveData()
}

class StorageCleanViewModelFactory(val repository: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for ViewModel itself or another supertype.
        if (modelClass.isAssignableFrom(StorageCleanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return StorageCleanViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
