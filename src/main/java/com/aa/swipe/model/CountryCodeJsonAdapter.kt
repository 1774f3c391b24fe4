/*
 * Reads and writes CountryCode JSON objects field by field through one shared String adapter.
 * fromJson matches each key against the options table by index, skips unknown keys, and throws if
 * any of the four fields is null or absent. toJson writes the four fields in a fixed order and
 * rejects a null value.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CountryCodeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CountryCode>() {
  /**
   * selectName returns an index into this list, so its order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "isoAlpha2", "isoAlpha3", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("CountryCode").append(')')
  }

  override fun fromJson(reader: JsonReader): CountryCode {
    var name: String? = null
    var isoAlpha2: String? = null
    var isoAlpha3: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a key not in options; a repeated known key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "name", "name", reader
          )
        }
        1 -> {
          isoAlpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoAlpha2", "isoAlpha2", reader)
        }
        2 -> {
          isoAlpha3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoAlpha3", "isoAlpha3", reader)
        }
        3 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "code",
            "code", reader
          )
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra JSON fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object is read, so key order in the input does not
    // matter.
    return CountryCode(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      isoAlpha2 = isoAlpha2 ?: throw Util.missingProperty("isoAlpha2", "isoAlpha2", reader),
      isoAlpha3 = isoAlpha3 ?: throw Util.missingProperty("isoAlpha3", "isoAlpha3", reader),
      code = code ?: throw Util.missingProperty(
        "code", "code",
        reader
      )
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isoAlpha2")
    stringAdapter.toJson(writer, value_.isoAlpha2)
    writer.name("isoAlpha3")
    stringAdapter.toJson(writer, value_.isoAlpha3)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
