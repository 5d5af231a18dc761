package com.easy.stro.clean

import android.content.Context
import android.content.SharedPreferences

/** A SharedPreferences file of the process, opened on first use. */
class PrefsStore(private val name: String, private val mode: Int) {
    private val prefs: SharedPreferences by lazy { AdContext.context.getSharedPreferences(name, mode) }

    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
