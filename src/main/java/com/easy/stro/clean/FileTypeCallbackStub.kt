/*
 * Forwards storage scan callbacks to the main handler as runnables carrying the binder: completion
 * posts code 1, and each file type result posts code 13 with the info.
 */
package com.easy.stro.clean

import android.os.IBinder

import com.oh.clean.data.FileTypeInfo

class FileTypeCallbackStub(val binder: IBinder) : StorageScanTask.Callback {
    override fun onComplete() {
        ScanServiceHost.mainHandler.post(BinderRunnable(binder, 1))
    }

    override fun onFileTypeInfo(fileTypeInfo: FileTypeInfo) {
        ScanServiceHost.mainHandler.post(
            DispatchRunnable(13, binder, fileTypeInfo)
        )
    }
}
