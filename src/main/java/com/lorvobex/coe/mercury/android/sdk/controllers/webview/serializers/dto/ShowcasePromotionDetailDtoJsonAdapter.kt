/*
 * Reads and writes ShowcasePromotionDetailDto as a JSON object with label and value keys, both of
 * which must be non-null strings. fromJson collects each key into a nullable local and throws as
 * soon as either key holds JSON null. After the object closes, it throws for whichever key never
 * appeared, checking label first.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ShowcasePromotionDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowcasePromotionDetailDto>() {
  /**
   * selectName returns 0 for label and 1 for value; any other key returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ShowcasePromotionDetailDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowcasePromotionDetailDto {
      var label: String? = null
      var value_: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  label = stringAdapter.fromJson(reader)
                  if (label == null) throw unexpectedNull("label", "label", reader)
              }
              1 -> {
                  value_ = stringAdapter.fromJson(reader)
                  if (value_ == null) throw unexpectedNull("value__",
                      "value", reader)
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // An empty object {} reaches these checks with both locals still null, so it fails on label.
      when {
          label == null -> throw missingProperty("label", "label", reader)
          value_ == null -> throw missingProperty("value__", "value", reader)
          else -> return ShowcasePromotionDetailDto(
              label = label,
              value = value_
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ShowcasePromotionDetailDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Both keys are always written, label then value, so the key order in the output does not
      // depend on the key order of the input.
      writer.beginObject()
      writer.name("label")
      stringAdapter.toJson(writer, value_.label)
      writer.name("value")
      stringAdapter.toJson(writer, value_.value)
      writer.endObject()
  }
}
