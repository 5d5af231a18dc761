package com.easy.stro.clean

import okhttp3.ConnectionSpec

/** Helpers for ConnectionSpecSelector over okhttp's public ConnectionSpec. */
object HttpUtils {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)

    @JvmField
    val STRING_ORDER: Comparator<String> = naturalOrder()

    /**
     * Orders cipher suite names with their "TLS_" or "SSL_" prefix left out, so one suite under
     * either prefix compares equal (okhttp keeps its own such comparator internal).
     */
    @JvmField
    val ORDER_BY_NAME: Comparator<String> = Comparator { a, b ->
        var i = 4
        val limit = minOf(a.length, b.length)
        while (i < limit) {
            if (a[i] != b[i]) return@Comparator if (a[i] < b[i]) -1 else 1
            i++
        }
        a.length.compareTo(b.length)
    }

    /** The entries of [first] that [second] also holds (by [comparator]), in [first]'s order. */
    @JvmStatic
    fun intersect(comparator: Comparator<in String>, first: Array<String>, second: Array<String>): Array<String> =
        first.filter { a -> second.any { b -> comparator.compare(a, b) == 0 } }.toTypedArray()

    /** [spec]'s cipher suites by name; null when it allows every enabled suite. */
    @JvmStatic
    fun cipherSuiteNames(spec: ConnectionSpec): Array<String>? =
        spec.cipherSuites?.map { it.javaName }?.toTypedArray()

    /** [spec]'s TLS versions by name; null when it allows every enabled version. */
    @JvmStatic
    fun tlsVersionNames(spec: ConnectionSpec): Array<String>? =
        spec.tlsVersions?.map { it.javaName }?.toTypedArray()
}
