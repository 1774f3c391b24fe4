package com.aa.swipe.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The app's Moshi form of a kotlinx [JsonElement] (a raw value of the affinity API's DTOs, such as a profile-quality
 * step's type): the value's JSON text, parsed and written by kotlinx.
 */
class JsonElementJsonAdapter : JsonAdapter<JsonElement>() {
    override fun fromJson(reader: JsonReader): JsonElement = Json.parseToJsonElement(reader.nextSource().use { it.readUtf8() })

    override fun toJson(writer: JsonWriter, value: JsonElement?) {
        writer.valueSink().use { it.writeUtf8(value.toString()) }
    }
}
