/*
 * Converts JSON objects with the keys "brand", "variant_id", "campaign_id" and "composite" to
 * QualifiedBrandDto and back. All four values are strings, so one delegate adapter serves every
 * field in both directions. fromJson fills nullable locals in whatever order the keys arrive and
 * checks them only after endObject. An explicit null fails as soon as it is read, while a missing
 * key fails when the DTO is built.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QualifiedBrandDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QualifiedBrandDto>() {
  /**
   * Indexes 0 to 3 follow this order and must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "variant_id", "campaign_id", "composite")

  /**
   * "brand" is only the field name given for the lookup. The same adapter is reused for
   * variant_id, campaign_id and composite.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * 39 = 21 prefix characters + 17 for "QualifiedBrandDto" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("QualifiedBrandDto").append(')')
  }

  override fun fromJson(reader: JsonReader): QualifiedBrandDto {
      var brand: String? = null
      var variantId: String? = null
      var campaignId: String? = null
      var composite: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
                  reader)

              1 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId",
                  "variant_id", reader)

              2 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                  "campaign_id", reader)

              3 -> composite = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("composite",
                  "composite", reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Checks run in argument order, so if both brand and composite are missing, the error names
      // brand.
      return QualifiedBrandDto(
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          variantId = variantId ?: throw Util.missingProperty("variantId", "variant_id", reader),
          campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
          composite = composite ?: throw Util.missingProperty("composite", "composite", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: QualifiedBrandDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("brand")
      stringAdapter.toJson(writer, value_.brand)
      writer.name("variant_id")
      stringAdapter.toJson(writer, value_.variantId)
      writer.name("campaign_id")
      stringAdapter.toJson(writer, value_.campaignId)
      writer.name("composite")
      stringAdapter.toJson(writer, value_.composite)
      writer.endObject()
  }
}
