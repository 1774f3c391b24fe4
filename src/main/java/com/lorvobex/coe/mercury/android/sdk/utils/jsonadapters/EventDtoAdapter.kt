/*
 * Moshi adapter methods for EventDto, which pairs a type string with a flat string-to-string data
 * map. Reading accepts the fields in any order and skips unknown ones. It requires both type and
 * data and throws JsonDataException with the reader path when either is missing. Writing emits
 * type, then data as a nested object.
 */
package com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters

import app.dto.EventDto
import app.json.MapJsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class EventDtoAdapter {
  @FromJson
  fun fromJson(reader: JsonReader): EventDto {
    var type: String? = null
    var data: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.nextName()) {
        "type" -> type = reader.nextString()
        "data" -> data = MapJsonReader.read(reader)
        else -> reader.skipValue()
      }
    }
    reader.endObject()

    return EventDto(
      type = type ?: throw JsonDataException("Missing required property type at ${reader.path}"),
      data = data ?: throw JsonDataException("Missing required property data at ${reader.path}"),
    )
  }

  @ToJson
  fun toJson(writer: JsonWriter, value: EventDto) {
    writer.beginObject()
    writer.name("type").value(value.type)
    writer.name("data").beginObject()
    // Each map entry becomes one string member of the nested data object.
    value.data.forEach { (k, v) ->
      writer.name(k).value(v)
    }
    writer.endObject()
    writer.endObject()
  }
}
