/*
 * Converts GetCustomGroupMembersResponseBody to and from JSON so that cursor falls back to its
 * Kotlin default only when the key is absent. fromJson records in a bit mask which keys were
 * present. If cursor was read, it calls the plain constructor. Otherwise it calls the synthetic
 * default-arguments constructor, which it finds by reflection and caches.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetCustomGroupMembersResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCustomGroupMembersResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand_user_ids", "cursor")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "brandUserIds")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  @Volatile
  private var constructorRef: Constructor<GetCustomGroupMembersResponseBody>? = null

  public override fun fromJson(reader: JsonReader): GetCustomGroupMembersResponseBody {
    var brandUserIds: List<String>? = null
    var cursor: String? = null
    // Set bits tell the synthetic constructor to use a default. Starting at -1 sets them all, and
    // bit 1 stands for cursor, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brandUserIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brandUserIds",
              "brand_user_ids", reader)
        }
        1 -> {
          // An explicit JSON null still counts as present and clears the bit, so the value stays
          // null rather than being defaulted.
          cursor = nullableStringAdapter.fromJson(reader)
          // Mark the defaulted cursor parameter as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if cursor was read, -1 and 0xfffffffd leaves exactly 0xfffffffd, so this branch
    // runs. If cursor was absent, mask0 stays -1 and the code falls through.
    if (mask0 == 0xfffffffd.toInt()) {
      // Every defaulted parameter was read, so the constructor can be called directly
      return GetCustomGroupMembersResponseBody(
          brandUserIds = brandUserIds ?: throw Util.missingProperty("brandUserIds", "brand_user_ids",
              reader),
          cursor = cursor
      )
    }
    // Otherwise go through the synthetic constructor that fills in the defaults
    val localConstructor: Constructor<GetCustomGroupMembersResponseBody> = this.constructorRef
        ?: GetCustomGroupMembersResponseBody::class.java.getDeclaredConstructor(List::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The argument order matches the lookup above: brandUserIds, cursor, mask, marker. A missing
    // brand_user_ids throws while the arguments are evaluated, before the constructor runs.
    return localConstructor.newInstance(
        brandUserIds ?: throw Util.missingProperty("brandUserIds", "brand_user_ids", reader),
        cursor,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCustomGroupMembersResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_user_ids")
    listOfStringAdapter.toJson(writer, value_.brandUserIds)
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value_.cursor)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("GetCustomGroupMembersResponseBody").append(')')
    }
}
