/*
 * Declares one source that supplies a list of path strings.
 */
package com.easy.stro.clean

interface PathListProvider {
    fun getPaths(): ArrayList<String>
}
