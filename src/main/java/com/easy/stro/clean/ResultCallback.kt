/*
 * Callback that receives a request's result items or its error, with a shared default
 * ClassCatalog.
 */
package com.easy.stro.clean

interface ResultCallback {
    companion object {
        val DEFAULT: ClassCatalog = ClassCatalog()
    }

    fun onResult(item: RequestInfo, result: List<ResultItem>)
    fun onError(error: RequestInfo)
}
