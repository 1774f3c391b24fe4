/*
 * Converts ApiPromotionMetadata to and from a JSON object whose only recognized key is
 * "encrypted_showcase_user_id", and skips any other keys when reading. fromJson records in a
 * bitmask whether that key appeared. If it did, it calls the Kotlin constructor directly. If it
 * did not, it reflectively calls the constructor that takes the mask, so the property gets its
 * declared default. The reflected constructor is looked up once and cached in a volatile field
 * that all calls share.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiPromotionMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiPromotionMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("encrypted_showcase_user_id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "encryptedShowcaseUserId")

  @Volatile
  private var constructor: Constructor<ApiPromotionMetadata>? = null

  override fun fromJson(reader: JsonReader): ApiPromotionMetadata {
    var encryptedShowcaseUserId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          encryptedShowcaseUserId = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks the property as supplied. This also happens for an explicit JSON
          // null, so null in the input gives null, while an absent key gives the default.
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
    return if (mask0 == 0xfffffffe.toInt()) {
      ApiPromotionMetadata(
        encryptedShowcaseUserId = encryptedShowcaseUserId
      )
    } else {
      val localConstructor: Constructor<ApiPromotionMetadata> = this.constructor ?:
          ApiPromotionMetadata::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      localConstructor.newInstance(
          encryptedShowcaseUserId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiPromotionMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encrypted_showcase_user_id")
    stringAdapter.toJson(writer, value_.encryptedShowcaseUserId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ApiPromotionMetadata").append(')')
    }
}
