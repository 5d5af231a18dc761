package com.easy.stro.clean

import android.provider.MediaStore
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// 把文件改名移入回收目录，从媒体库删除后更新记录
suspend fun List<CleanFile>.moveToTrash() {
    val moved = ArrayList<CleanFile>()
    this.forEach {
        val path = it.path
        val file = File(path)
        // Files go to .recycle under app-specific external storage and keep their name plus .hide
        // behind a time prefix, e.g. a.jpg becomes 1700000000000_a.jpg.hide.
        val dir = BaseApplication.appContext.getExternalFilesDir(null)!!.absolutePath + "/.recycle"
        val newName = System.currentTimeMillis().toString() + "_" + file.name + ".hide"
        var done = false

        try {
            val dirFile = File(dir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val newFile = File(dirFile, newName)
            done = !newFile.exists() && file.renameTo(newFile)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!done) return@forEach

        val contentResolver = BaseApplication.appContext.contentResolver
        // The file has moved already: a media store that refuses the delete must not keep its
        // record from being updated.
        try {
        contentResolver.delete(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(file.path)
        )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        it.recyclePath = dir + "/" + newName
        it.state = 1
        it.recycledTime = System.currentTimeMillis()
        moved.add(it)
    }

    // The moved entries are written back in one DAO update after the loop.
    NewStorageCleanManager.dao.fileDao.update(moved)
}

/**
 * moveToTrash as a coroutine block (ViewClickListener 20 launches it on a background scope). The
 * second argument is the completion a compiled lambda would take; the launch supplies its own.
 */
class MoveToTrashCoroutine(private val files: List<CleanFile>, completion: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        files.moveToTrash()
    }
}
