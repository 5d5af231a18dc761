package com.easy.stro.clean

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FileViewModelFactory(val fileRepository: ApkFileHolder) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is FileListViewModel or one of its supertypes. Any other class
        // throws.
        if(modelClass.isAssignableFrom(FileListViewModel::class.java)) {
            // The cast holds because of the assignability check above.
            @Suppress("UNCHECKED_CAST")
            return FileListViewModel(fileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
