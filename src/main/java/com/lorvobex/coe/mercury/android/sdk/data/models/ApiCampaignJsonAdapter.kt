/*
 * Converts between ApiCampaign and its snake_case JSON object. fromJson collects values key by
 * key, throws on null or absent names, and records in a bitmask which of the three optional fields
 * appeared. When all three did, it calls the constructor directly; otherwise a cached reflective
 * call to the defaults constructor fills in the rest. toJson always writes all five keys in one
 * order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime
import java.util.UUID

internal class ApiCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCampaign>() {
  private val options: JsonReader.Options = JsonReader.Options.of("campaign_name",
      "variant_name", "campaign_id", "last_seen_at", "variant_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "campaignName")

  /**
   * One adapter serves both campaign_id and variant_id.
   */
  private val uuidAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "campaignId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastSeenAt")

  @Volatile
  private var cachedConstructor: Constructor<ApiCampaign>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiCampaign").append(')') }

  override fun fromJson(reader: JsonReader): ApiCampaign {
    var campaignName: String? = null
    var variantName: String? = null
    var campaignId: UUID? = null
    var lastSeenAt: OffsetDateTime? = null
    var variantId: UUID? = null
    // Bits 2, 3 and 4 track campaignId, lastSeenAt and variantId by constructor position; each
    // cleared bit means that key was read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the position in options, or -1 for unknown keys, which are skipped along with their
      // values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> campaignName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignName",
            "campaign_name", reader)
        1 -> variantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantName",
            "variant_name", reader)
        2 -> {
          campaignId = uuidAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null is passed through
          // rather than replaced by the default.
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          lastSeenAt = offsetDateTimeAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          variantId = uuidAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE3 is -1 with bits 2 to 4 cleared (0x1C). For example, an object holding only the
    // two names and campaign_id leaves mask at 0xFFFFFFFB, so the defaults constructor supplies
    // lastSeenAt and variantId.
    if (mask == 0xFFFFFFE3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ApiCampaign(
        campaignName = campaignName ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
        variantName = variantName ?: throw Util.missingProperty("variantName", "variant_name", reader),
        campaignId = campaignId,
        lastSeenAt = lastSeenAt,
        variantId = variantId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiCampaign> =
          this.cachedConstructor ?: ApiCampaign::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              UUID::class.java, OffsetDateTime::class.java, UUID::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The required names are still checked before the reflective call, so a missing one fails
      // the same way on both paths.
      return localConstructor.newInstance(
          campaignName ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
          variantName ?: throw Util.missingProperty("variantName", "variant_name", reader),
          campaignId, 
          lastSeenAt, 
          variantId, 
          mask, 
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ApiCampaign?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("campaign_name")
    stringAdapter.toJson(writer, value.campaignName)
    writer.name("variant_name")
    stringAdapter.toJson(writer, value.variantName)
    writer.name("campaign_id")
    uuidAdapter.toJson(writer, value.campaignId)
    writer.name("last_seen_at")
    offsetDateTimeAdapter.toJson(writer, value.lastSeenAt)
    writer.name("variant_id")
    uuidAdapter.toJson(writer, value.variantId)
    writer.endObject()
  }
}
