/*
 * Converts ApiQuery to and from a JSON object with the keys message_types, presentation_types,
 * offer_types and limit, using one delegate adapter per property and skipping unknown keys.
 * fromJson clears one mask bit for each key it reads. It builds the object through the primary
 * constructor only if all four keys were seen. Otherwise it passes the mask to the cached
 * reflective defaults constructor, so each missing property gets its default.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ApiQueryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiQuery>() {
  /**
   * The order of these names fixes the indices that selectName returns, and both the when branches
   * in fromJson and the mask bits depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_types",
      "presentation_types", "offer_types", "limit")

  private val messageTypesAdapter: JsonAdapter<List<ApiCategory>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ApiCategory::class.java),
      emptySet(), "messageTypes")

  private val presentationTypesAdapter: JsonAdapter<List<ApiPresentationType>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ApiPresentationType::class.java),
      emptySet(), "presentationTypes")

  private val offerTypesAdapter: JsonAdapter<List<ApiMessageType>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ApiMessageType::class.java),
      emptySet(), "offerTypes")

  /**
   * javaObjectType asks for the boxed Integer adapter, which matches the nullable limit and the
   * boxed parameter in the reflective constructor lookup.
   */
  private val limitAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "limit")

  @Volatile
  private var constructor: Constructor<ApiQuery>? = null

  override fun fromJson(reader: JsonReader): ApiQuery {
    var messageTypes: List<ApiCategory>? = null
    var presentationTypes: List<ApiPresentationType>? = null
    var offerTypes: List<ApiMessageType>? = null
    var limit: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messageTypes = messageTypesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          presentationTypes = presentationTypesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          offerTypes = offerTypesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          limit = limitAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all four bits gives 0xfffffff0. Example: if only limit is present, mask0 is -1 and
    // 0xfffffff7 = 0xfffffff7. The reflective path then runs with bits 0 to 2 set, and the three
    // lists take their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      ApiQuery(
        messageTypes = messageTypes,
        presentationTypes = presentationTypes,
        offerTypes = offerTypes,
        limit = limit
      )
    } else {
      val localConstructor: Constructor<ApiQuery> = this.constructor ?:
          ApiQuery::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      localConstructor.newInstance(
          messageTypes,
          presentationTypes,
          offerTypes,
          limit,
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, including keys whose value is null, so a round trip reads each property
   * back as supplied.
   */
  override fun toJson(writer: JsonWriter, value_: ApiQuery?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message_types")
    messageTypesAdapter.toJson(writer, value_.messageTypes)
    writer.name("presentation_types")
    presentationTypesAdapter.toJson(writer, value_.presentationTypes)
    writer.name("offer_types")
    offerTypesAdapter.toJson(writer, value_.offerTypes)
    writer.name("limit")
    limitAdapter.toJson(writer, value_.limit)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ApiQuery").append(')')
    }
}
