/*
 * Builds content Uris under the authority "{packageName}.oh.bb.mmkvnotify"; the provider itself
 * stores nothing, and its query, insert, update, delete and getType return null or 0. Callers go
 * through ValueNotifyProvider.buildUri, which forwards to UriFactory.buildUri.
 */
package com.oh.bb.mmkv

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class ValueNotifyProvider : ContentProvider() {

    companion object {
        const val FLAG_NONE = 0

        /**
         * Same result as UriFactory.buildUri; kept on the companion so callers can reach it
         * through the provider class.
         */
        fun buildUri(context: Context, path: String): Uri = UriFactory.buildUri(context, path)
    }

    /**
     * 获取MMKV跨进程通知的Uri构造器
     */
    object UriFactory {

        fun buildUri(context: Context, path: String): Uri {
            // content://{packageName}.oh.bb.mmkvnotify/{path}
            return Uri.parse("content://" + context.packageName + ".oh.bb.mmkvnotify" + "/" + path)
        }
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /** mime type */
    override fun getType(uri: Uri): String? {
        return null
    }
}
