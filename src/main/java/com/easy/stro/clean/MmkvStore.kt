/*
 * Wraps one named MMKV instance, opened in single- or multi-process mode, behind typed getters and
 * setters that swallow every Throwable. Reads return the given default, or an empty string, when
 * the instance could not be opened, the key is missing or the read fails. Each write also calls
 * notifyChange on a URI built by ValueNotifyProvider from "name/key", and registerObserver
 * subscribes a ContentObserver to the same URI form, so observers learn of writes to a key. The
 * factory methods need appContext set before their first call.
 */
package com.easy.stro.clean

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.os.Parcelable
import com.oh.bb.mmkv.ValueNotifyProvider
import com.tencent.mmkv.MMKV

class MmkvStore(
    val context: Context,
    val name: String,
    multiProcess: Boolean
) {
    /**
     * Stays null when opening the instance throws; every accessor then falls back without touching
     * MMKV.
     */
    @JvmField
    var mmkv: MMKV? = null

    /**
     * initialized is set once initialize has run, so other threads wait on LOCK until it is done,
     * and a failed initialize is never retried in this process.
     */
    init {
        // Double-checked: the unlocked read of the volatile flag skips the lock once it is set,
        // and the second check under LOCK stops two threads that both saw false from initializing
        // twice.
        if (!initialized) {
            synchronized(LOCK) {
                if (!initialized) {
                    try {
                        MMKV.initialize(context)
                    } catch (e: Throwable) {
                        "init, mmkv initialize, e = $e"
                    }
                    initialized = true
                }
            }
        }

        // Each construction calls mmkvWithID again, even for a name already opened elsewhere.
        try {
            // Mode 2: multi-process, mode 1: single-process
            if (multiProcess) {
                this.mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)
            } else {
                this.mmkv = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE)
            }
        } catch (e: Throwable) {
            "init, new mmkv, e = $e"
        }
    }

    fun getInt(key: String, defaultValue: Int): Int {
        var value = defaultValue
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                value = mmkv.getInt(key, defaultValue)
            }
        } catch (e: Throwable) {
        }
        return value
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try { mmkv?.getBoolean(key, defaultValue) ?: defaultValue } catch (e: Throwable) { defaultValue }
    }

    /**
     * 0 (or defaultValue) stands for a missing key and for a failed read alike.
     */
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        var value = defaultValue
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                value = mmkv.getLong(key, defaultValue)
            }
        } catch (e: Throwable) {
        }
        return value
    }

    fun <T : Parcelable> getParcelable(key: String?, type: Class<T>?, defaultValue: T?): T? {
        var value = defaultValue
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                // A null decode leaves defaultValue in place.
                val decoded: T? = mmkv.decodeParcelable(key, type, defaultValue)
                if (decoded != null) {
                    value = decoded
                }
            }
        } catch (e: Throwable) {
        }
        return value
    }

    /**
     * Falls back to defaultValue when getParcelable returns null, so the result is never null.
     */
    fun <T : Parcelable> getObject(key: String, type: Class<T>, defaultValue: T): T {
        return getParcelable(key, type, defaultValue) ?: defaultValue
    }

    /**
     * Returns "" for a missing key, a null stored value, a missing instance or a failed read.
     */
    fun getString(key: String): String {
        var value = ""
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                val string: String? = mmkv.getString(key, "")
                if (string != null) {
                    value = string
                }
            }
        } catch (e: Throwable) {
        }
        return value
    }

    /**
     * Observers are notified even when mmkv is null and nothing was stored, while a throwing put
     * skips the notify since both share one try. Example: store "settings", key "dark" notifies
     * the URI for "settings/dark"; a null key gives "settings/null".
     */
    fun putBoolean(key: String?, value: Boolean) {
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                mmkv.putBoolean(key, value)
            }

            val contentResolver: ContentResolver? = context.contentResolver
            if (contentResolver != null) {
                contentResolver.notifyChange(ValueNotifyProvider.buildUri(context, name + "/" + key), null)
            }
        } catch (e: Throwable) {
        }
    }

    fun putInt(key: String, value: Int) {
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                mmkv.putInt(key, value)
            }

            val contentResolver: ContentResolver? = context.contentResolver
            if (contentResolver != null) {
                contentResolver.notifyChange(ValueNotifyProvider.buildUri(context, name + "/" + key), null)
            }
        } catch (e: Throwable) {
        }
    }

    fun putLong(key: String, value: Long) {
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                mmkv.putLong(key, value)
            }

            val contentResolver: ContentResolver? = context.contentResolver
            if (contentResolver != null) {
                contentResolver.notifyChange(ValueNotifyProvider.buildUri(context, name + "/" + key), null)
            }
        } catch (e: Throwable) {
        }
    }

    fun putParcelable(key: String?, value: Parcelable?) {
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                mmkv.encode(key, value)
            }

            val contentResolver: ContentResolver? = context.contentResolver
            if (contentResolver != null) {
                contentResolver.notifyChange(ValueNotifyProvider.buildUri(context, name + "/" + key), null)
            }
        } catch (e: Throwable) {
        }
    }

    fun putString(key: String, value: String) {
        try {
            val mmkv: MMKV? = this.mmkv
            if (mmkv != null) {
                mmkv.putString(key, value)
            }

            val contentResolver: ContentResolver? = context.contentResolver
            if (contentResolver != null) {
                contentResolver.notifyChange(ValueNotifyProvider.buildUri(context, name + "/" + key), null)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * appContext must be assigned before create, createMultiProcess or registerObserver, or the !!
     * throws; in registerObserver that throw is swallowed, so the observer is silently not
     * registered.
     */
    companion object StoreFactory {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null
        val context: Context? get() = appContext
        @Volatile
        var initialized: Boolean = false
        val LOCK: Any = Any()

        @JvmStatic
        fun createMultiProcess(name: String): MmkvStore {
            return MmkvStore(appContext!!, name, true)
        }

        @JvmStatic
        fun create(name: String): MmkvStore {
            return MmkvStore(appContext!!, name, false)
        }

        // Other names callers use for create.
        @JvmStatic fun of(name: String): MmkvStore = create(name)
        @JvmStatic fun getInstance(name: String): MmkvStore = create(name)
        @JvmStatic fun getStore(name: String): MmkvStore = create(name)
        @JvmStatic fun open(name: String): MmkvStore = create(name)

        /**
         * notifyForDescendants is true, so changes on URIs below the built one also reach the
         * observer.
         */
        @JvmStatic
        fun registerObserver(name: String?, key: String?, observer: ContentObserver) {
            try {
                val contentResolver: ContentResolver? = appContext!!.contentResolver
                if (contentResolver != null) {
                    contentResolver.registerContentObserver(
                        ValueNotifyProvider.buildUri(appContext!!, name + "/" + key),
                        true,
                        observer
                    )
                }
            } catch (e: Throwable) {
            }
        }
    }
}
