package com.easy.stro.clean

/**
 * The apps phone boost leaves alone, kept in the MMKV store PREF_FILE_NAME_BOOST_IGNORE_LIST under
 * PREF_KEY_BOOST_IGNORE_PACKAGES (package names, one a line), so the list survives a restart.
 */
object BoostIgnoreList {
    const val STORE_NAME = "PREF_FILE_NAME_BOOST_IGNORE_LIST"
    const val KEY_PACKAGES = "PREF_KEY_BOOST_IGNORE_PACKAGES"

    private val store: MmkvStore get() = MmkvStore.createMultiProcess(STORE_NAME)

    /** The stored set, read from the store once and kept until the next save; change it, then save it. */
    val packages: MutableSet<String>
        get() = cached ?: load().also { cached = it }

    private var cached: MutableSet<String>? = null

    @JvmStatic
    fun load(): MutableSet<String> =
        store.getString(KEY_PACKAGES).split('\n').filter { it.isNotEmpty() }.toMutableSet()

    @JvmStatic
    fun save(packages: Set<String>) {
        val copy = LinkedHashSet(packages)
        store.putString(KEY_PACKAGES, copy.joinToString("\n"))
        cached = null
    }

    @JvmStatic
    fun remove(packageName: String) {
        save(load().apply { remove(packageName) })
    }

    @JvmStatic
    fun contains(packageName: String): Boolean = packageName in load()
}
