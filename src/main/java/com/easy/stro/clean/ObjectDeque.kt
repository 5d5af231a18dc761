/*
 * Holds the state of an array deque: a 16-slot buffer, a head index and a count.
 */
package com.easy.stro.clean

class ObjectDeque<T>  {
    var elements = arrayOfNulls<Any?>(16)
    var head = 0
    var size = 0
}
