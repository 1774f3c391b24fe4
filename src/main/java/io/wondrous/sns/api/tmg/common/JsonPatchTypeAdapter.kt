/*
 * Writes a JsonPatch to a Gson stream by emitting its backing JSON object as raw JSON text, or a
 * JSON null when the patch itself is null.
 */
package io.wondrous.sns.api.tmg.common

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Only supports serialization **/
class JsonPatchTypeAdapter : TypeAdapter<JsonPatch>() {

    override fun write(writer: JsonWriter, value: JsonPatch?) {
        if (value == null) writer.nullValue() else writer.jsonValue(value.json.toString())
    }

    override fun read(reader: JsonReader): JsonPatch {
        // Reading always throws an IllegalStateException through error().
        error(NotImplementedError())
    }
}
