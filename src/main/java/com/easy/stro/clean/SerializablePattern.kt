/*
 * Compiles a regex once at construction and prints its source pattern through toString.
 */
package com.easy.stro.clean

import java.io.Serializable
import java.util.regex.Pattern

class SerializablePattern(pattern: String) : Serializable {
    val nativePattern: Pattern = Pattern.compile(pattern)

    override fun toString(): String {
        return nativePattern.toString()
    }
}
