/*
 * Moshi adapter for UUID that reads a JSON value's string form and writes UUIDs as strings. A null
 * UUID is written as an empty string. Empty, unreadable or malformed input reads as null.
 */
package com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.util.UUID

class UuidAdapter : JsonAdapter<UUID?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): UUID? = try {
    // Without a safe call, a JSON null becomes the text "null". UUID.fromString rejects that text,
    // and the catch below turns it into null.
    reader.readJsonValue().toString().let { string ->
      if (string.isEmpty()) {
        null
      } else {
        UUID.fromString(string)
      }
    }
  } catch (exception: IOException) {
    null
  } catch (exception: IllegalArgumentException) {
    null
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: UUID?) {
    writer.value(value?.toString() ?: "")
  }
}
