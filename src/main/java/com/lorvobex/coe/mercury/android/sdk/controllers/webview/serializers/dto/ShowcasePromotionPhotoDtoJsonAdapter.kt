/*
 * Converts ShowcasePromotionPhotoDto to and from JSON, where uri is required and caption is
 * optional. Two String adapters are kept: uri is read through the non-null one and checked, while
 * caption goes through the nullable one without a check. A missing caption key and a caption of
 * null both leave caption null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class ShowcasePromotionPhotoDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowcasePromotionPhotoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uri", "caption")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uri")
  /**
   * Typed String? so that a JSON null can flow into the nullable caption without a check.
   */
  private val stringAdapter0: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "caption")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ShowcasePromotionPhotoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowcasePromotionPhotoDto {
      var uri: String? = null
      var caption: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  uri = stringAdapter.fromJson(reader)
                  if (uri == null) throw unexpectedNull("uri", "uri",
                      reader)
              }
              // Unlike uri, caption gets no null or missing check, so {"uri":"a"} yields caption =
              // null.
              1 -> {
                  caption = stringAdapter0.fromJson(reader)
              }
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      when {
          uri == null -> throw missingProperty("uri", "uri", reader)
          else -> return ShowcasePromotionPhotoDto(
              uri = uri,
              caption = caption
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: ShowcasePromotionPhotoDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("uri")
      stringAdapter.toJson(writer, value_.uri)
      // The caption name is written even when the value is null; whether the pair then appears in
      // the output depends on the writer's serializeNulls setting.
      writer.name("caption")
      stringAdapter0.toJson(writer, value_.caption)
      writer.endObject()
  }
}
