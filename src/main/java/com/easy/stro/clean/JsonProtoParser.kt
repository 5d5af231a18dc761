package com.easy.stro.clean

import java.io.InputStream
import org.json.JSONObject

/** Reads one JSON object (as ProtoJsonFormat prints it) into a builder; unknown names are skipped. */
class JsonProtoParser : ProtoInputParser {
    override fun merge(input: InputStream, builder: AttributionProtos.Builder<*>) {
        val json = JSONObject(input.bufferedReader(Charsets.UTF_8).use { it.readText() })
        for (name in json.keys()) {
            builder.setField(name, json.get(name))
        }
    }
}
