/*
 * Converts ApiSelectInputOption to and from a JSON object with the required keys "text" and
 * "value", skipping unknown keys. Neither property has a default, so there is no mask or
 * reflective constructor. Each key is read with one shared String adapter and checked for null,
 * and missing keys are reported only after the whole object has been consumed.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiSelectInputOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiSelectInputOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): ApiSelectInputOption {
    var text: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once with unexpectedNull, which is separate from
          // the missingProperty error raised below for an absent key.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys keep the last value. If a key is absent, the first one in argument order is
    // reported, with text checked before value.
    return ApiSelectInputOption(
      text = text ?: throw Util.missingProperty("text", "text", reader),
      value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiSelectInputOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiSelectInputOption").append(')')
    }
}
