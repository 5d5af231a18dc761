/*
 * Turns a streaming JsonReader document into nested LinkedHashMaps and ArrayLists in one loop,
 * without recursion. Two stacks work together: containers holds the chain of open maps and lists,
 * with a synthetic root map at the bottom, and keys holds pending property names, starting with
 * "root". The map and list variables track which kind of container is open now. A scalar goes into
 * map under the popped key when map is non-null, and is otherwise appended to list. Closing an
 * object or array pops it and stores it in its parent by the same rule.
 */
package com.easy.stro.clean

import android.util.JsonReader
import android.util.JsonToken
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Stack

object JsonConfigParser {
    fun parseJsonToMap(jsonReader: JsonReader): MutableMap<String?, Any?>? {
        val keys = Stack<String?>()
        keys.push("root")
        // This is the synthetic root map: the top-level value ends up stored in it under the key
        // "root".
        var map: MutableMap<Any?, Any?>? = LinkedHashMap<Any?, Any?>()
        var list: MutableList<Any?>? = null
        val containers = Stack<Any?>()
        containers.push(map)
        while (true) {
            val jsonToken = jsonReader.peek()
            when (jsonToken) {
                // Reads back the top-level value that was stored under "root" when its closing
                // token was handled.
                JsonToken.END_DOCUMENT -> return (containers[0] as MutableMap<String?, Any?>)["root"] as MutableMap<String?, Any?>?
                JsonToken.NAME -> {
                    // The name waits on the stack until its value arrives, and that value's store
                    // pops it.
                    keys.push(jsonReader.nextName())
                }
                JsonToken.BEGIN_OBJECT -> {
                    jsonReader.beginObject()
                    map = LinkedHashMap<Any?, Any?>()
                    containers.push(map)
                    // Clearing list makes the next scalar go into this new map.
                    list = null
                }
                JsonToken.END_OBJECT -> {
                    val finishedObject = containers.pop()
                    // Peeking instead of popping leaves the parent open for the siblings that
                    // follow.
                    val parent = containers.peek()
                    if (parent is MutableMap<*, *>) {
                        map = parent as MutableMap<Any?, Any?>
                        list = null
                        val key = keys.pop()
                        // Example {"a":{"b":1}}: when the inner object closes, keys is [root, a].
                        // "a" is popped and the inner map is stored under it, which leaves "root"
                        // for the outer object when it closes.
                        map[key] = finishedObject
                    } else {
                        map = null
                        list = parent as MutableList<Any?>?
                        list!!.add(finishedObject)
                    }
                    jsonReader.endObject()
                }
                JsonToken.BEGIN_ARRAY -> {
                    jsonReader.beginArray()
                    list = ArrayList<Any?>()
                    containers.push(list)
                    map = null
                }
                JsonToken.END_ARRAY -> {
                    val finishedArray = containers.pop()
                    val parent = containers.peek()
                    if (parent is MutableMap<*, *>) {
                        map = parent as MutableMap<Any?, Any?>?
                        val key = keys.pop()
                        list = null
                        map!![key] = finishedArray
                    } else {
                        list = parent as MutableList<Any?>?
                        map = null
                        list!!.add(finishedArray)
                    }
                    jsonReader.endArray()
                }
                JsonToken.BOOLEAN -> {
                    if (map != null) {
                        val key = keys.pop()
                        list = null
                        map[key] = jsonReader.nextBoolean()
                    } else {
                        list!!.add(jsonReader.nextBoolean())
                    }
                }
                JsonToken.STRING -> {
                    if (map != null) {
                        val key = keys.pop()
                        list = null
                        map[key] = jsonReader.nextString()
                    } else {
                        list!!.add(jsonReader.nextString())
                    }
                }
                JsonToken.NUMBER -> {
                    // The number is read as text so its type can be chosen. "42" becomes Int 42,
                    // "3000000000" overflows Int and becomes Double 3.0E9, and "1.5" becomes 1.5.
                    // Text that parses as neither is stored as null.
                    val text = jsonReader.nextString()
                    var number: Any? = text
                    try {
                        number = text.toInt()
                    } catch (ignored: NumberFormatException) {
                        try {
                            number = text.toDouble()
                        } catch (ignored: NumberFormatException) {
                            number = null
                        }
                    }
                    if (map != null) {
                        val key = keys.pop()
                        list = null
                        map[key] = number
                    } else {
                        list!!.add(number)
                    }
                }
                JsonToken.NULL -> {
                    if (map != null) {
                        val key = keys.pop()
                        list = null
                        map[key] = null
                    } else {
                        list!!.add(null)
                    }
                    // The null is consumed after it is stored, unlike the other scalars, which are
                    // read inside the store.
                    jsonReader.nextNull()
                }
                else -> throw RuntimeException("Invalid jsonToken = $jsonToken")
            }
        }
    }
}
