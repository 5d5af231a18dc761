/*
 * A single-method contract for releasing what an implementer holds.
 */
package com.easy.stro.clean

interface Disposable {
    fun dispose()
}
