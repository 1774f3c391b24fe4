/*
 * Converts ClientEventRequest to and from JSON with snake_case keys. When reading, each value goes
 * to an adapter for its type, and a bitmask records which fields with defaults appeared. That mask
 * then picks either the plain constructor or a cached synthetic one that supplies declared
 * defaults for absent fields. Writing emits all five keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class ClientEventRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientEventRequest>() {
  /**
   * selectName returns a key's index in this list, so the when branches below depend on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "type",
      "generated_at",
      "culture_info",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val generatedAtAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "generatedAt")

  private val cultureInfoAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cultureInfo")

  private val dataAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

  /**
   * Looked up by reflection the first time it is needed and reused after that; racing first calls
   * each store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ClientEventRequest>? = null

  override fun fromJson(reader: JsonReader): ClientEventRequest {
    var id: String? = null
    var type: String? = null
    var generatedAt: OffsetDateTime? = null
    var cultureInfo: String? = null
    var data: Any? = null
    // A set bit tells the synthetic constructor to use that parameter's default; reading
    // culture_info clears bit 3 and reading data clears bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here; an absent key instead fails after the loop through
          // missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        2 -> {
          generatedAt = generatedAtAdapter.fromJson(reader)
          if (generatedAt == null) {
            throw Util.unexpectedNull("generatedAt", "generated_at", reader)
          }
        }
        3 -> {
          cultureInfo = cultureInfoAdapter.fromJson(reader)
          // The bit is cleared even for an explicit null, so null is passed on rather than
          // defaulted.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body without data leaves mask0 at 0xfffffff7 rather than 0xffffffe7, so the else
    // branch fills data with its default.
    if (mask0 == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ClientEventRequest(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          generatedAt = generatedAt ?: throw Util.missingProperty("generatedAt", "generated_at", reader),
          cultureInfo = cultureInfo,
          data = data)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          ClientEventRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, OffsetDateTime::class.java, String::class.java, Any::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bits 0 to 2 stay set but belong to parameters without defaults; the trailing null fills
      // the marker parameter.
      return constructorRef.newInstance(
      /* id = */ id ?: throw Util.missingProperty("id", "id", reader),
      /* type = */ type ?: throw Util.missingProperty("type", "type", reader),
      /* generatedAt = */ generatedAt ?: throw Util.missingProperty("generatedAt", "generated_at", reader),
      /* cultureInfo = */ cultureInfo,
      /* data = */ data,
      /* mask0 = */ mask0,
      /* mask1 = */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ClientEventRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("generated_at")
    generatedAtAdapter.toJson(writer, value.generatedAt)
    // Null optional values are still named here; whether they appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("culture_info")
    cultureInfoAdapter.toJson(writer, value.cultureInfo)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClientEventRequest").append(')') }
}
