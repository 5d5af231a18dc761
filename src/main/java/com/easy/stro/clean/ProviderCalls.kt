package com.easy.stro.clean

import android.net.Uri
import android.os.Bundle

/** Calls a method of a content provider (in this or another process of the app). */
fun callProvider(uri: Uri, method: String, extras: Bundle): Bundle? =
    BaseApplication.appContext.contentResolver.call(uri, method, null, extras)
