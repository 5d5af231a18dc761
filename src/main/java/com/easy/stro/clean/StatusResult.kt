/*
 * Holds a numeric code and a message, both mutable after construction, and prints them as "[code =
 * ..., message = ...]".
 */
package com.easy.stro.clean

open class StatusResult(code: Int, status: String?) {
    var code: Int = 0
    var message: String? = null

    init {
        this.code = code
        this.message = status
    }

    override fun toString(): String {
        return "[code = $code, message = $message]"
    }
}
