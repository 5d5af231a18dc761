package com.easy.stro.clean

/**
 * Adds a single result callback to BaseListener.
 */
interface ResultListener : BaseListener {

    fun onResult(result: ResultData)
}
