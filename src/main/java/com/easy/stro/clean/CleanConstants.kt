package com.easy.stro.clean

import android.os.Environment
import java.io.File

object CleanConstants {
    /** The folder that screenshots are saved in. */
    val SCREENSHOT_FOLDER: String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots").absolutePath
}
