package com.easy.stro.clean

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

class FileListViewModel(val fileRepository: ApkFileHolder) : ViewModel() {
    /** The repository under the name the delete task uses. */
    val repository: ApkFileHolder get() = fileRepository

    /** The files under the name the APK list observes (declared below). */
    val apkFiles: LiveData<List<ApkFileEntity>> get() = files

    /**
     * The repository's file flow is exposed as LiveData, so observers only collect while their
     * lifecycle is active.
     */
    val files: LiveData<List<ApkFileEntity>> = fileRepository.apkFiles.asLiveData()

    /** The same list under the name the storage manager reads. */
    val allFiles: LiveData<List<ApkFileEntity>> get() = files

}
