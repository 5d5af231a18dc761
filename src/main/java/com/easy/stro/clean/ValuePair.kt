package com.easy.stro.clean

import java.io.Serializable

/**
 * Two values; the done page uses it as a highlight range [first, second) of its subtitle. Java
 * callers name the same thing SpanRange, BatteryActivity DonePageItem.
 */
open class ValuePair<A, B>(@JvmField val first: A, @JvmField val second: B) : Serializable

class SpanRange<A, B>(first: A, second: B) : ValuePair<A, B>(first, second)

class DonePageItem(first: Int, second: Int) : ValuePair<Int, Int>(first, second)
