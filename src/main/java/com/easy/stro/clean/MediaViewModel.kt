/*
 * Exposes the repository's four file-type streams (video, image, audio, document) as LiveData for
 * screens to observe. MediaViewModelFactory hands the repository to the view model's constructor,
 * because a provider without a factory can only build view models that take no arguments.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class MediaViewModel(val repository: FileRepository) : ViewModel() {
    val video: LiveData<List<CleanFile>> = repository.videoFiles.asLiveData()
    val image: LiveData<List<CleanFile>> = repository.imageFiles.asLiveData()
    val audio: LiveData<List<CleanFile>> = repository.audioFiles.asLiveData()
    val document: LiveData<List<CleanFile>> = repository.documentFiles.asLiveData()
}

class MediaViewModelFactory(val repository: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts MediaViewModel or any of its supertypes; every other requested
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(MediaViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MediaViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
