package com.easy.stro.clean

import java.io.Writer
import org.json.JSONObject

/** Prints the set fields of an AttributionProtos message as JSON members ("name": value, ...). */
object ProtoJsonFormat {

    class JsonWriter(private val writer: Writer) {
        fun print(text: String) {
            writer.write(text)
        }
    }

    /** Prints the members only; the caller writes the braces. A null message prints nothing. */
    @JvmStatic
    fun printMessage(message: AttributionProtos.Message?, writer: JsonWriter) {
        if (message == null) return
        var first = true
        for ((name, value) in message.fields) {
            if (!first) writer.print(", ")
            first = false
            writer.print(JSONObject.quote(name))
            writer.print(": ")
            writer.print(if (value is String) JSONObject.quote(value) else value.toString())
        }
    }
}
