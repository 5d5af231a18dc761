/*
 * Orders values by their own compareTo; reversed() gives the standard descending natural order.
 */
package com.easy.stro.clean

object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = reverseOrder()
}
