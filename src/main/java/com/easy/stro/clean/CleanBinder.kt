package com.easy.stro.clean

import android.os.Parcel
import android.os.RemoteException
import com.oh.clean.ICleanListener
import com.oh.clean.ICleanService
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.CleanError
import java.io.File

/**
 * The binder of CleanService. startScan cleans the given junk path on a worker thread: it deletes
 * the file or folder and reports what went, with the bytes freed, through onSuccess; a path that
 * is missing or cannot be fully deleted is reported through onError.
 */
object CleanBinder : ICleanService.Stub() {

    const val ERROR_NOT_FOUND = 1
    const val ERROR_DELETE_FAILED = 2

    override fun startScan(listener: ICleanListener?, path: String?) {
        Thread({ clean(listener, path ?: "") }, "CleanService").start()
    }

    fun clean(listener: ICleanListener?, path: String) {
        val file = File(path)
        try {
            if (path.isEmpty() || !file.exists()) {
                listener?.onError(error(ERROR_NOT_FOUND, path))
                return
            }
            val info = AppJunkInfo()
            info.path = file.path
            info.name = file.name
            info.isDirectory = file.isDirectory
            info.modifiedTime = file.lastModified()
            var freed = 0L
            for (f in file.walkBottomUp()) {
                val size = if (f.isFile) f.length() else 0L
                if (f.delete()) freed += size
            }
            info.size = freed
            if (file.exists()) {
                listener?.onError(error(ERROR_DELETE_FAILED, path))
            } else {
                listener?.onSuccess(info)
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /** CleanError is built from a Parcel only, as it arrives over the binder. */
    private fun error(code: Int, message: String): CleanError {
        val parcel = Parcel.obtain()
        try {
            parcel.writeInt(code)
            parcel.writeString(message)
            parcel.setDataPosition(0)
            return CleanError(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
