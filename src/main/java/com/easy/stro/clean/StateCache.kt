/*
 * Holds one process-wide HashMap from string keys to Boolean values.
 */
package com.easy.stro.clean

import java.util.HashMap

object StateCache {
    val cache = HashMap<String, Boolean>()
}
