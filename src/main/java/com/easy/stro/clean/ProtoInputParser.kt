package com.easy.stro.clean

import java.io.InputStream

/** Reads a JSON object into a message builder. */
interface ProtoInputParser {
    fun merge(input: InputStream, builder: AttributionProtos.Builder<*>)
}
