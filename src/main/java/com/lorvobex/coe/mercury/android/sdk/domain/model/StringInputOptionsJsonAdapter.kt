/*
 * Moshi adapter that reads and writes StringInputOptions as a JSON object with one optional field,
 * minimumLength. Reading walks the object name by name, matches each name against a prebuilt
 * options table and hands matching values to a nullable Int adapter. Writing always emits that
 * single field.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StringInputOptionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StringInputOptions>() {
  /**
   * The position of each name here is the index that selectName returns, so index 0 must stay
   * paired with the minimumLength branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minimumLength")

  /**
   * Uses the boxed Int type, so a JSON null reads as null instead of failing.
   */
  private val minimumLengthAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "minimumLength")

  override fun fromJson(reader: JsonReader): StringInputOptions {
    var minimumLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          minimumLength = minimumLengthAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // If the field is absent, minimumLength stays null.
    return StringInputOptions(
      minimumLength = minimumLength,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StringInputOptions?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumLength")
    minimumLengthAdapter.toJson(writer, value_.minimumLength)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StringInputOptions").append(')')
    }
}
