package com.easy.stro.clean

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Moves each file from recyclePath back to its path, registers it in MediaStore (images or videos),
 * resets its state, then deletes the records of the files moved back.
 */
suspend fun putBack(items: MutableList<CleanFile>) {
    val restored = ArrayList<CleanFile>()
    items.forEach { cleanFile ->
        val file = File(cleanFile.recyclePath ?: return@forEach)
        val putBackFilePath = cleanFile.path
        try {

            val putBackFile = File(putBackFilePath)
            // A path without a parent gives a null parentFile, and the catch below catches the
            // resulting exception.
            if (!putBackFile.parentFile.exists()) {
                putBackFile.parentFile.mkdirs()
            }
            if (putBackFile.exists() || !file.renameTo(putBackFile)) return@forEach

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, putBackFile.nameWithoutExtension)
                put(MediaStore.Images.Media.DISPLAY_NAME, putBackFile.name)
                put(MediaStore.Images.Media.DESCRIPTION, "")
                // The MIME type comes from the original extension, so "a.jpg" gives "image/jpeg".
                put(MediaStore.Images.Media.MIME_TYPE, MimeTypeUtils.getMimeType(putBackFile.extension))
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.DATA, putBackFile.path)
            }
            val table: Uri = if (cleanFile.type == 2) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            restored.add(cleanFile)
            BaseApplication.application.getContentResolver().insert(table, values)

        } catch (e:Exception){
            e.printStackTrace()
        }
        cleanFile.state = 0
    }
    // Only the records of the files moved back are deleted.
    NewStorageCleanManager.dao.fileDao.delete(restored)
}
