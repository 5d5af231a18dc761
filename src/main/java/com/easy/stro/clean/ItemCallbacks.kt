/*
 * Declares three parameterless hooks, named for start, update and finish.
 */
package com.easy.stro.clean

interface ItemCallbacks {
    fun onStart()

    fun onUpdate()

    fun onFinish()
}
