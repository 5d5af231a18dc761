/*
 * Turns the repository's flows of recycled images, videos and all files into LiveData for the
 * recycle-bin screen; the factory supplies the repository, which the ViewModel needs in its
 * constructor.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class RecycleBinViewModel(val repository: FileRepository) : ViewModel() {
    val photoFiles: LiveData<List<CleanFile>> = repository.recycledImages.asLiveData()
    val videoFiles: LiveData<List<CleanFile>> = repository.recycledVideos.asLiveData()
    val allFiles: LiveData<List<CleanFile>> = repository.recycledFiles.asLiveData()
}

class RecycleBinViewModelFactory(val repository: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only RecycleBinViewModel or one of its supertypes can be created; any other class is
        // rejected.
        if (modelClass.isAssignableFrom(RecycleBinViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RecycleBinViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
