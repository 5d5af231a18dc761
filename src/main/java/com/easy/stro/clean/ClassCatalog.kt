package com.easy.stro.clean

/** Looks up optional classes of outside libraries that may be missing from the build. */
class ClassCatalog {
    companion object {
        /** Whether the consent library's classes are on the class path. */
        @JvmStatic
        fun isAvailable(): Boolean = try {
            Class.forName("com.google.android.ump.UserMessagingPlatform")
            true
        } catch (e: Throwable) {
            false
        }
    }
}
