/*
 * Moshi adapter for java.net.URI that reads any JSON value as its string form and writes URIs as
 * strings. Null, empty, unreadable or syntactically invalid input reads as null. A null URI is
 * written as an empty string, which reads back as null.
 */
package com.lorvobex.coe.mercury.android.sdk.utils.jsonadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException
import java.net.URI

class UriAdapter : JsonAdapter<URI?>() {
  @FromJson
  override fun fromJson(reader: JsonReader): URI? = try {
    // The safe call keeps a JSON null as null, so isNullOrEmpty returns null instead of parsing
    // the text "null".
    reader.readJsonValue()?.toString().let { string ->
      if (string.isNullOrEmpty()) {
        null
      } else {
        URI.create(string)
      }
    }
  } catch (exception: IOException) {
    null
  } catch (exception: IllegalArgumentException) {
    null
  }

  @ToJson
  override fun toJson(writer: JsonWriter, value: URI?) {
    writer.value(value?.toString() ?: "")
  }
}
