/*
 * Maps a JSON object with a single "qualified_brands" array to MoreSitesStateDto and back. Each
 * element is parsed by the adapter Moshi resolves for List<QualifiedBrandDto>, and any other key
 * is skipped. A null array throws a JsonDataException while reading, and a missing key throws one
 * after the object closes.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoreSitesStateDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoreSitesStateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qualified_brands")

  private val qualifiedBrandsAdapter: JsonAdapter<List<QualifiedBrandDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      QualifiedBrandDto::class.java), emptySet(), "qualifiedBrands")

  /**
   * 39 = 21 prefix characters + 17 for "MoreSitesStateDto" + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MoreSitesStateDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MoreSitesStateDto {
      var qualifiedBrands: List<QualifiedBrandDto>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // The error names both the Kotlin property and the JSON key, here "qualifiedBrands"
              // and "qualified_brands".
              0 -> qualifiedBrands = qualifiedBrandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualifiedBrands",
                  "qualified_brands", reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return MoreSitesStateDto(
          qualifiedBrands = qualifiedBrands ?: throw Util.missingProperty("qualifiedBrands",
              "qualified_brands", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: MoreSitesStateDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The key written is the JSON name, not the Kotlin property name, so the output can be read
      // back by fromJson.
      writer.name("qualified_brands")
      qualifiedBrandsAdapter.toJson(writer, value_.qualifiedBrands)
      writer.endObject()
  }
}
