package com.easy.stro.clean

/**
 * A named marker object that a resume attempt hands back to say it succeeded (the shape of
 * kotlinx.coroutines' internal Symbol).
 */
open class ResumeToken(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
