/*
 * Exposes the DAO's stream of all stored APK file entries.
 */
package com.easy.stro.clean

import kotlinx.coroutines.flow.Flow

class ApkFileHolder(val apkFileDao: ApkFileDao) {

    val apkFiles: Flow<List<ApkFileEntity>> = apkFileDao.getAll()

}
