/*
 * Converts SelectedCoregBrandDto to and from a JSON object with the string keys brandId and
 * messageId, and reads and writes both values through one shared String adapter. fromJson walks
 * the object key by key, keeps the last value seen for each key and skips unknown keys. It builds
 * the DTO only after the object closes and both values are set.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SelectedCoregBrandDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedCoregBrandDto>() {
  /**
   * selectName returns the index of the matched name, 0 for brandId and 1 for messageId, so the
   * order of these names must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandId", "messageId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brandId")

  /**
   * The capacity 43 is the exact length of the text, 21 + 21 + 1 characters, so the builder never
   * has to grow.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SelectedCoregBrandDto").append(')')
  }

  override fun fromJson(reader: JsonReader): SelectedCoregBrandDto {
      var brandId: String? = null
      var messageId: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  brandId = stringAdapter.fromJson(reader)
                  if (brandId == null) throw unexpectedNull("brandId",
                      "brandId", reader)
              }
              1 -> {
                  messageId = stringAdapter.fromJson(reader)
                  if (messageId == null) throw unexpectedNull("messageId",
                      "messageId", reader)
              }
              -1 -> {
                  // selectName leaves an unmatched name unread, so skipName must consume it before
                  // skipValue drops its value, including any nested object or array.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      when {
          // If both keys are absent, the error names brandId, because brandId is checked first.
          brandId == null -> throw missingProperty("brandId", "brandId", reader)
          messageId == null -> throw missingProperty("messageId", "messageId", reader)
          else -> return SelectedCoregBrandDto(
              brandId = brandId,
              messageId = messageId
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: SelectedCoregBrandDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("brandId")
      stringAdapter.toJson(writer, value_.brandId)
      writer.name("messageId")
      stringAdapter.toJson(writer, value_.messageId)
      writer.endObject()
  }
}
