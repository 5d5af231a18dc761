package com.easy.stro.clean

/** A screen hosting a web page whose script calls into the app through JsBridge. */
interface WebViewHost {
    /** Runs the app method the page names in [method]. */
    fun invokeMethod(method: String)
}
