/*
 * Converts ApiAccessEntity to and from a JSON object with entity_id, entity_id_type and brand_id,
 * using separate adapters from the given Moshi instance for the string, EntityIdType and UUID
 * fields. fromJson tracks in a bit mask which of the two defaulted fields were read. It calls the
 * plain constructor when both were, and otherwise the cached reflective defaults constructor;
 * entity_id is required on both paths. toJson writes all three names in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ys.EntityIdType

public class ApiAccessEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ApiAccessEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entity_id", "entity_id_type",
      "brand_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "entityId")

  private val entityIdTypeAdapter: JsonAdapter<EntityIdType?> =
      moshi.adapter(EntityIdType::class.java, emptySet(), "entityIdType")

  private val brandIdAdapter: JsonAdapter<java.util.UUID?> =
      moshi.adapter(java.util.UUID::class.java, emptySet(), "brandId")

  @Volatile
  private var constructorRef: Constructor<ApiAccessEntity>? = null

  public override fun fromJson(reader: JsonReader): ApiAccessEntity {
    var entityId: String? = null
    var entityIdType: EntityIdType? = null
    var brandId: java.util.UUID? = null
    // Bit 1 tracks entity_id_type and bit 2 tracks brand_id. entity_id has no default, so its bit
    // 0 is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for entity_id throws here, while an absent key throws only after the
        // loop, through missingProperty.
        0 -> {
          // entity_id
          entityId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("entityId", "entity_id", reader)
        }
        1 -> {
          // entity_id_type
          entityIdType = entityIdTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // brand_id
          brandId = brandIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared. For example, JSON with only entity_id and
    // brand_id leaves mask0 at 0xfffffffb, so the defaults constructor supplies entityIdType.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiAccessEntity(
          entityId = entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
          entityIdType = entityIdType,
          brandId = brandId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RemoveRedundantSpreadOperator")
      val localConstructor: Constructor<ApiAccessEntity> =
          this.constructorRef ?: ApiAccessEntity::class.java.getDeclaredConstructor(String::class.java,
          EntityIdType::class.java, java.util.UUID::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // slot. A missing entity_id still throws before the call.
      localConstructor.newInstance(
          entityId ?: throw Util.missingProperty("entityId", "entity_id", reader),
          entityIdType,
          brandId,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiAccessEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entity_id")
    stringAdapter.toJson(writer, value_.entityId)
    writer.name("entity_id_type")
    entityIdTypeAdapter.toJson(writer, value_.entityIdType)
    writer.name("brand_id")
    brandIdAdapter.toJson(writer, value_.brandId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiAccessEntity")
          .append(')')
    }
}
