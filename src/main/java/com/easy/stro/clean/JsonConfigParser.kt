package com.easy.stro.clean

import android.util.JsonReader
import android.util.JsonToken
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Stack

object JsonConfigParser {
    /**
     * Parses without recursion, keeping open containers and pending keys on stacks. Objects become
     * LinkedHashMap, which keeps key order, and arrays become ArrayList. The document's outermost
     * value must be an object, because END_DOCUMENT casts it to a map.
     */
    fun parseJsonToMap(jsonReader: JsonReader): MutableMap<String?, Any?>? {
        // Pending keys. "root" is the key under which the outermost value is stored in the holder
        // map.
        val stack = Stack<String?>()
        stack.push("root")
        var map: MutableMap<Any?, Any?>? = LinkedHashMap<Any?, Any?>()
        var list: MutableList<Any?>? = null
        // Open containers, with the holder map at the bottom. Exactly one of map or list is
        // non-null and names the container that receives the next scalar.
        val loopStack = Stack<Any?>()
        loopStack.push(map)
        while (true) {
            val jsonToken = jsonReader.peek()
            when (jsonToken) {
                JsonToken.END_DOCUMENT -> return (loopStack[0] as MutableMap<String?, Any?>)["root"] as MutableMap<String?, Any?>?
                JsonToken.NAME -> {
                    // Each key stays on the stack until its value is stored.
                    stack.push(jsonReader.nextName())
                }
                JsonToken.BEGIN_OBJECT -> {
                    jsonReader.beginObject()
                    map = LinkedHashMap<Any?, Any?>()
                    loopStack.push(map)
                    list = null
                }
                JsonToken.END_OBJECT -> {
                    val peek = loopStack.pop()
                    // After the finished object is popped, its parent decides where it goes. A map
                    // stores it under the pending key, and a list appends it.
                    val objectPeek = loopStack.peek()
                    if (objectPeek is MutableMap<*, *>) {
                        map = objectPeek as MutableMap<Any?, Any?>
                        list = null
                        val pop = stack.pop()
                        map[pop] = peek
                    } else {
                        map = null
                        list = objectPeek as MutableList<Any?>?
                        list!!.add(peek)
                    }
                    jsonReader.endObject()
                }
                JsonToken.BEGIN_ARRAY -> {
                    jsonReader.beginArray()
                    list = ArrayList<Any?>()
                    loopStack.push(list)
                    map = null
                }
                JsonToken.END_ARRAY -> {
                    val popArr = loopStack.pop()
                    val peekArr = loopStack.peek()
                    if (peekArr is MutableMap<*, *>) {
                        map = peekArr as MutableMap<Any?, Any?>?
                        val pop = stack.pop()
                        list = null
                        map!![pop] = popArr
                    } else {
                        list = peekArr as MutableList<Any?>?
                        map = null
                        list!!.add(popArr)
                    }
                    jsonReader.endArray()
                }
                JsonToken.BOOLEAN -> {
                    if (map != null) {
                        val pop = stack.pop()
                        list = null
                        map[pop] = jsonReader.nextBoolean()
                    } else {
                        list!!.add(jsonReader.nextBoolean())
                    }
                }
                JsonToken.STRING -> {
                    if (map != null) {
                        val popString = stack.pop()
                        list = null
                        map[popString] = jsonReader.nextString()
                    } else {
                        list!!.add(jsonReader.nextString())
                    }
                }
                JsonToken.NUMBER -> {
                    // Read as text and tried as Int first, then Double. For example "42" becomes
                    // Int 42, "3000000000" overflows Int and becomes 3.0E9, and "1.5" becomes 1.5.
                    // Anything else becomes null.
                    val nextString = jsonReader.nextString()
                    var ob: Any? = nextString
                    try {
                        ob = nextString.toInt()
                    } catch (ignored: NumberFormatException) {
                        try {
                            ob = nextString.toDouble()
                        } catch (ignored: NumberFormatException) {
                            ob = null
                        }
                    }
                    if (map != null) {
                        val pop = stack.pop()
                        list = null
                        map[pop] = ob
                    } else {
                        list!!.add(ob)
                    }
                }
                JsonToken.NULL -> {
                    if (map != null) {
                        val pop = stack.pop()
                        list = null
                        map[pop] = null
                    } else {
                        list!!.add(null)
                    }
                    // The null token is consumed only after its slot has been filled.
                    jsonReader.nextNull()
                }
                else -> throw RuntimeException("Invalid jsonToken = $jsonToken")
            }
        }
    }
}
