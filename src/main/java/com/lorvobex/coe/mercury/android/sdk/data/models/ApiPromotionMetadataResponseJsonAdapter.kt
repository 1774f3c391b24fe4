/*
 * Converts ApiPromotionMetadataResponse to and from a JSON object keyed by "showcase_user_ids",
 * reading the value as a list of strings and ignoring unknown keys. fromJson tracks in a bitmask
 * whether the key was seen. It falls back to the cached reflective defaults constructor only when
 * the key was not seen.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiPromotionMetadataResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiPromotionMetadataResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showcase_user_ids")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * List<String> rather than a raw List. The adapter is nullable, so a JSON null is accepted.
   */
  private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "showcaseUserIds")

  @Volatile
  private var constructor: Constructor<ApiPromotionMetadataResponse>? = null

  override fun fromJson(reader: JsonReader): ApiPromotionMetadataResponse {
    var showcaseUserIds: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showcaseUserIds = listAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with the key present, mask0 is -1 and 0xfffffffe, which equals the test value. With
    // the key absent, mask0 stays -1 and the reflective path runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      ApiPromotionMetadataResponse(
        showcaseUserIds = showcaseUserIds
      )
    } else {
      val localConstructor: Constructor<ApiPromotionMetadataResponse> = this.constructor ?:
          ApiPromotionMetadataResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it
          }
      localConstructor.newInstance(
          showcaseUserIds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiPromotionMetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showcase_user_ids")
    listAdapter.toJson(writer, value_.showcaseUserIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ApiPromotionMetadataResponse").append(')')
    }
}
