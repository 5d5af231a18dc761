/*
 * Deletes the one given APK record through the repository's APK DAO, from a suspend function.
 */
package com.easy.stro.clean

class ApkDeleteCoroutine(
    private val viewModel: FileListViewModel,
    private val apkInfo: ApkFileEntity,
) {

    suspend fun run() {
        viewModel.repository.apkFileDao.delete(apkInfo)
    }
}
