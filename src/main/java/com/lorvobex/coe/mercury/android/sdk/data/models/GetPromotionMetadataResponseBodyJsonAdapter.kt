/*
 * Converts GetPromotionMetadataResponseBody to and from a JSON object with the single key
 * promotion_metadata. The nested object goes to the ApiPromotionMetadataResponse adapter, obtained
 * from Moshi once at construction. fromJson skips unknown keys and throws if promotion_metadata is
 * missing or null. toJson requires a non-null value.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetPromotionMetadataResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPromotionMetadataResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotion_metadata")

  /**
   * Resolved once here, so each fromJson and toJson call reuses it instead of asking Moshi again.
   */
  private val promotionMetadataAdapter: JsonAdapter<ApiPromotionMetadataResponse> =
      moshi.adapter(ApiPromotionMetadataResponse::class.java, emptySet(), "promotionMetadata")

  public override fun fromJson(reader: JsonReader): GetPromotionMetadataResponseBody {
    var promotionMetadata: ApiPromotionMetadataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promotionMetadata = promotionMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionMetadata",
              "promotion_metadata", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPromotionMetadataResponseBody(
        promotionMetadata = promotionMetadata ?: throw Util.missingProperty("promotionMetadata",
            "promotion_metadata", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null. Wrapping this adapter with nullSafe() is what
   * allows null.
   */
  public override fun toJson(writer: JsonWriter, value_: GetPromotionMetadataResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotion_metadata")
    promotionMetadataAdapter.toJson(writer, value_.promotionMetadata)
    writer.endObject()
  }

  /**
   * Capacity 54 matches the exact length: 21 + 32 + 1 characters.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GetPromotionMetadataResponseBody").append(')')
    }
}
