/*
 * Builds FileListViewModel instances from an ApkFileHolder for ViewModelProvider. The secondary
 * constructor builds that holder from the database's apkFileDao.
 */
package com.easy.stro.clean

import com.oh.app.modules.database.ApkDatabase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FileViewModelFactory(val fileRepository: ApkFileHolder) : ViewModelProvider.Factory{
    /** The storage screens pass the APK database itself. */
    constructor(database: ApkDatabase) : this(ApkFileHolder(database.apkFileDao))

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also lets a request for a supertype of FileListViewModel through. Any
        // other class throws IllegalArgumentException.
        if(modelClass.isAssignableFrom(FileListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FileListViewModel(fileRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
