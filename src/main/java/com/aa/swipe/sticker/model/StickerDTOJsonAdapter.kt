/*
 * Reads and writes StickerDTO as a JSON object with two integer keys. Both keys are required on
 * read, and unknown keys are skipped. Writing emits id and then selectedPosition.
 */
package com.aa.swipe.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StickerDTO>() {

  /**
   * selectName returns 0 for id and 1 for selectedPosition, and these indices drive the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "selectedPosition")

  /**
   * This one primitive int adapter decodes and encodes both fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StickerDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): StickerDTO {
    // These start as null so that a missing key can be told apart from the value zero.
    var id: Int? = null
    var selectedPosition: Int? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> selectedPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedPosition",
            "selectedPosition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key is absent, missingProperty is thrown. For example, {"id":5} fails on
    // selectedPosition.
    return StickerDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        selectedPosition = selectedPosition ?: throw Util.missingProperty("selectedPosition", "selectedPosition",
            reader)
    )
  }

  /**
   * A null value throws; use nullSafe() to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: StickerDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("selectedPosition")
    intAdapter.toJson(writer, value_.selectedPosition)
    writer.endObject()
  }
}
