/*
 * Converts InitiateNorlaDorRequestBody to and from a JSON object with snake_case keys and hands
 * each field to its own Moshi adapter. fromJson reads keys in any order and records in a bit mask
 * which optional keys appeared. It then builds the object through the plain constructor or through
 * a cached reflective default-arguments constructor. toJson writes the five keys in a fixed order,
 * and constructorRef is the only state kept between calls.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.UUID

class InitiateNorlaDorRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitiateNorlaDorRequestBody>() {
  /**
   * The key order here sets the indices matched in fromJson, from user_profile at 0 to
   * promotion_metadata at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_profile", "message_id",
      "platform", "locale", "promotion_metadata")

  private val userProfileAdapter: JsonAdapter<ApiUserProfile> =
      moshi.adapter(ApiUserProfile::class.java, emptySet(), "userProfile")

  private val messageIdAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "messageId")

  private val platformAdapter: JsonAdapter<ApiPlatform?> = moshi.adapter(ApiPlatform::class.java,
      emptySet(), "platform")

  private val localeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "locale")

  private val promotionMetadataAdapter: JsonAdapter<ApiPromotionMetadata?> =
      moshi.adapter(ApiPromotionMetadata::class.java, emptySet(), "promotionMetadata")

  @Volatile
  private var constructorRef: Constructor<InitiateNorlaDorRequestBody>? = null

  override fun fromJson(reader: JsonReader): InitiateNorlaDorRequestBody {
    // Bits 1 to 4 are cleared when message_id, platform, locale and promotion_metadata are read.
    // Bit 0 is never cleared because user_profile has no default. An explicit JSON null still
    // clears its bit, so null is passed instead of a default.
    var mask0 = -1
    var userProfile: ApiUserProfile? = null
    var messageId: UUID? = null
    var platform: ApiPlatform? = null
    var locale: String? = null
    var promotionMetadata: ApiPromotionMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A user_profile key with a null value fails here, before construction, while a missing
        // key fails later with missingProperty.
        0 -> userProfile = userProfileAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userProfile", "user_profile", reader)
        1 -> {
          messageId = messageIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          platform = platformAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          locale = localeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          promotionMetadata = promotionMetadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 has only bits 1 to 4 clear, which means all four optional keys appeared and no
    // defaults are needed. For example, a body with only user_profile and locale leaves mask0 at
    // 0xfffffff7, so the else branch runs.
    if (mask0 == 0xffffffe1.toInt()) {
      return InitiateNorlaDorRequestBody(
          userProfile = userProfile ?: throw Util.missingProperty("userProfile", "user_profile",
              reader),
          messageId = messageId,
          platform = platform,
          locale = locale,
          promotionMetadata = promotionMetadata
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          InitiateNorlaDorRequestBody::class.java.getDeclaredConstructor(ApiUserProfile::class.java, UUID::class.java, ApiPlatform::class.java, String::class.java, ApiPromotionMetadata::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The Kotlin default-arguments constructor takes the mask plus a null marker and uses the
      // declared default for each parameter whose bit is still set. In the example above,
      // messageId, platform and promotionMetadata get their defaults.
      return localConstructor.newInstance(
          userProfile ?: throw Util.missingProperty("userProfile", "user_profile", reader),
          messageId,
          platform,
          locale,
          promotionMetadata,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: InitiateNorlaDorRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key name is written and its value, null included, is passed to that field's adapter.
    writer.beginObject()
    writer.name("user_profile")
    userProfileAdapter.toJson(writer, value.userProfile)
    writer.name("message_id")
    messageIdAdapter.toJson(writer, value.messageId)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.name("locale")
    localeAdapter.toJson(writer, value.locale)
    writer.name("promotion_metadata")
    promotionMetadataAdapter.toJson(writer, value.promotionMetadata)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("InitiateNorlaDorRequestBody")
          .append(')')
  }
}
