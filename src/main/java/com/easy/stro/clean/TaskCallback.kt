/*
 * Receives a Long event code together with its EventStats.
 */
package com.easy.stro.clean

interface TaskCallback {
    fun onEvent(event: Long, stats: EventStats)
}
