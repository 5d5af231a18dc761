package com.easy.stro.clean

import java.io.File
import java.security.MessageDigest

/**
 * Finds duplicate photos: files of the same size and content, and big photos whose sampled
 * average colours (red, green, blue) lie within [COLOR_TOLERANCE] of each other and whose sizes
 * differ by at most a fifth. Each group maps its first photo to the others.
 */
object DuplicatePhotoFinder {
    const val COLOR_TOLERANCE = 6

    fun findDuplicateGroups(images: ArrayList<CleanFile>): LinkedHashMap<CleanFile, ArrayList<CleanFile>> {
        val groups = LinkedHashMap<CleanFile, ArrayList<CleanFile>>()
        val grouped = HashSet<CleanFile>()
        val sorted = images.sortedByDescending { it.size }
        for ((i, a) in sorted.withIndex()) {
            if (a in grouped) continue
            val same = ArrayList<CleanFile>()
            for (j in i + 1 until sorted.size) {
                val b = sorted[j]
                if (b !in grouped && isDuplicate(a, b)) same.add(b)
            }
            if (same.isNotEmpty()) {
                groups[a] = same
                grouped.add(a)
                grouped.addAll(same)
            }
        }
        return groups
    }

    private fun isDuplicate(a: CleanFile, b: CleanFile): Boolean {
        if (a.red >= 0 && b.red >= 0) {
            val distance = Math.abs(a.red - b.red) + Math.abs(a.green - b.green) + Math.abs(a.blue - b.blue)
            if (distance <= COLOR_TOLERANCE && Math.abs(a.size - b.size) * 5 <= Math.max(a.size, b.size)) return true
        }
        return a.size == b.size && digest(a.path) != null && digest(a.path) == digest(b.path)
    }

    private val digests = HashMap<String, String?>()

    private fun digest(path: String): String? = digests.getOrPut(path) {
        try {
            val md = MessageDigest.getInstance("MD5")
            File(path).inputStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    md.update(buffer, 0, n)
                }
            }
            md.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
