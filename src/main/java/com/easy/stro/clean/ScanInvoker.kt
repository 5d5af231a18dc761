package com.easy.stro.clean

class ScanInvoker(private val owner: gc, private val request: jx, private val params: n2) : () -> Any? {
    /**
     * Fails with a NullPointerException if owner.b is null when invoked.
     */
    override fun invoke(): Any? = owner.b!!.g(request.a(), params.a.e)
}
