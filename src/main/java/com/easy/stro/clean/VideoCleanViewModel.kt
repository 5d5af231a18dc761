/*
 * Exposes the repository's video files as LiveData for the video cleaner screen. The factory
 * builds that model with the repository it was given.
 */
package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData

class VideoCleanViewModel(val dao: FileRepository) : ViewModel() {
    val videoList: LiveData<List<CleanFile>> = dao.videoFiles.asLiveData()
}

class VideoCleanViewModelFactory(val dao: FileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(VideoCleanViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VideoCleanViewModel(dao) as T
        }
        // Any unrelated model class asked of this factory is refused.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
