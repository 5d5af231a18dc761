package com.easy.stro.clean

/** Lookups in config maps. */
object ConfigMapUtils {
    /** The map under the nested [keys] of [map]; an empty map where there is none. */
    @JvmStatic
    fun getNestedMap(map: Map<*, *>?, vararg keys: String): Map<*, *> = configValue(map, keys) as? Map<*, *> ?: emptyMap<Any, Any>()

    /** This app run's number: counted up once per process start and kept in MMKV. */
    @JvmStatic
    fun getSessionId(): Int = currentSession

    private val currentSession: Int by lazy {
        val store = MmkvStore.createMultiProcess("opt_session")
        val id = store.getInt("SESSION_ID", 0) + 1
        store.putInt("SESSION_ID", id)
        id
    }
}
