/*
 * Moshi adapter for Instant values carried as ISO-8601 strings. Reading turns a JSON null, an
 * empty string, a read error or an unparseable string into null instead of throwing. Writing emits
 * Instant.toString() or a JSON null.
 */
package com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.time.Instant
import java.time.format.DateTimeParseException

class InstantAdapter : JsonAdapter<Instant?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): Instant? = try {
    // A JSON null or an empty string reads as null rather than failing to parse.
    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Instant>() else reader.nextString().let { string ->
      if (string.isEmpty()) {
        null
      } else {
        Instant.parse(string)
      }
    }
  } catch (exception: IOException) {
    null
  } catch (exception: IllegalArgumentException) {
    null
  } catch (exception: DateTimeParseException) {
    null
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: Instant?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.value(value.toString())
    }
  }
}
