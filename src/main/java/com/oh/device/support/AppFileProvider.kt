package com.oh.device.support

import android.net.Uri
import androidx.core.content.FileProvider
import com.easy.stro.clean.BaseApplication
import java.io.File

/**
 * The app's file provider (authority "<package>.fileprovider", paths in res/xml/app_file_paths.xml):
 * hands files on external storage to other apps as content URIs.
 */
class AppFileProvider : FileProvider() {
    companion object {
        @JvmStatic
        fun getFileUri(file: File): Uri {
            val context = BaseApplication.appContext
            return getUriForFile(context, context.packageName + ".fileprovider", file)
        }
    }
}
