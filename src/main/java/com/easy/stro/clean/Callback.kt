package com.easy.stro.clean

/**
 * Its members have empty defaults, so an implementation overrides only what it needs.
 */
interface Callback {
    /** An ImageRequest's image arrived (see ImageRequest.Dispatcher). */
    fun onSuccess(result: Response) {}

    /** An ImageRequest failed with [code]. */
    fun onError(code: Int, message: String?, error: Throwable?) {}
}
