package com.easy.stro.clean

import android.content.ContentValues
import android.provider.MediaStore
import java.io.File

/**
 * Moves each file from currentPath back to recoverPath, registers it in MediaStore images, resets
 * its status, then deletes all the records.
 */
suspend fun putBack(items: MutableList<CleanFile>) {
    items.forEach { clearFile ->
        val file = File(clearFile.currentPath)
        val putBackFilePath = clearFile.recoverPath
        try {

            val putBackFile = File(putBackFilePath)
            // A path without a parent gives a null parentFile, and the catch below catches the
            // resulting exception.
            if (!putBackFile.parentFile.exists()) {
                putBackFile.parentFile.mkdirs()
            }
            if (!putBackFile.exists()) {
                putBackFile.createNewFile()
            }

            file.renameTo(putBackFile)

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "player")
                put(MediaStore.Images.Media.DISPLAY_NAME, "player")
                put(MediaStore.Images.Media.DESCRIPTION, "")
                // The MIME type comes from the source extension, so "a.jpg" gives "image/jpg".
                put(MediaStore.Images.Media.MIME_TYPE, "image/"+file.extension)
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.DATA, putBackFile.path)
            }
            BaseApplication.application.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        } catch (e:Exception){
            e.printStackTrace()
        }
        // This line sits after the catch, so status becomes 0 even when the move failed.
        clearFile.status = 0
    }
    // Every item is deleted from the DAO, including ones whose move failed.
    StorageCleanManager.getDao().fileDao.deleteFileList(items)
}
