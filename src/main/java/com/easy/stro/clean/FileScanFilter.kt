/*
 * Accepts an entry only if every extra filter in options accepts it, it is not hidden unless
 * hidden entries are allowed, and its name passes the name, extension and pattern checks.
 */
package com.easy.stro.clean

import java.io.File
import java.io.FilenameFilter

class FileScanFilter(val options: FileScanner.Options) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean {
        if (!options.filters.isEmpty()) {
            for (filter in options.filters) {
                if (!filter.accept(dir, name)) {
                    return false
                }
            }
        }

        if (!options.includeHidden && File(dir, name).isHidden) {
            return false
        }

        // With filesOnly set, directories fail even when their names match.
        if (options.filesOnly) {
            return File(dir, name).isFile && options.matchesName(name) && options.matchesExtension(name) && options.matchesPattern(name)
        } else {
            return options.matchesName(name) && options.matchesExtension(name) && options.matchesPattern(name)
        }
    }
}
