/*
 * On the object's first access, picks one of six push style names at random and stores it under
 * PushStyle in the shared multi-process segment store. The pick is written only while the stored
 * value equals the empty string, so it stays fixed afterwards.
 */
package com.easy.stro.clean

object PushStyleInit {
    private val prefs = MmkvStore.StoreFactory.create("PREF_FILE_NAME_NOTIFICATION")

    init {
        val styleProvider = object : PathListProvider {
            override fun getPaths() = arrayListOf(
                "PUSH_DEFAULT_STYLE",
                "PUSH_BUTTON_STYLE",
                "PUSH_BUTTON_WITH_NUMBER_BADGE_STYLE",
                "PUSH_BUTTON_WITH_SMALL_BADGE_STYLE",
                "PUSH_SMALL_BADGE_STYLE",
                "PUSH_SMALL_BADGE_WITH_FOLDER_ICON_STYLE",
            )
        }
        val segmentPrefs = MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_SEGMENT")
        // Pick a random push style once and keep it.
        if (segmentPrefs.getString("PushStyle") == "") {
            segmentPrefs.putString("PushStyle", styleProvider.getPaths().random())
        }
    }
}
