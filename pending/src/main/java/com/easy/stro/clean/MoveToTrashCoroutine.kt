package com.easy.stro.clean

import android.provider.MediaStore
import java.io.File

// 把文件改名移入回收目录，从媒体库删除后更新记录
suspend fun List<CleanFile>.moveToTrash() {
    this.forEach {
        val path = it.path
        val file = File(path)
        // Files go to .recycle under app-specific external storage and keep their name plus .hide,
        // e.g. a.jpg becomes a.jpg.hide.
        val dir = BaseApplication.appContext.getExternalFilesDir(null)!!.absolutePath + "/.recycle"
        val newName = file.name + ".hide"

        try {
            val d = File(dir)
            if (!d.exists()) {
                d.mkdirs()
            }
            val newFilePath = File(d, newName)
            if (!newFilePath.exists()) newFilePath.createNewFile()
            file.renameTo(newFilePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val contentResolver = BaseApplication.appContext.contentResolver
        contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(file.path)
        )
        it.recyclePath = dir + "/" + file.name + ".hide"
        it.state = 1
    }

    // All entries are written back in one DAO update after the loop.
    StorageCleanManager.getDao().fileDao.update(this)
}
