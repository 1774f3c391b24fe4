/*
 * Converts GetCustomGroupsResponseBody to and from a JSON object with one key, custom_groups,
 * whose list is read and written by a child adapter taken from Moshi at construction. Unknown keys
 * are skipped. A missing or null custom_groups throws, naming both the property and the JSON key.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetCustomGroupsResponseBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCustomGroupsResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom_groups")

  private val listOfApiCustomGroupAdapter: JsonAdapter<List<ApiCustomGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiCustomGroup::class.java), emptySet(),
      "customGroups")

  public override fun fromJson(reader: JsonReader): GetCustomGroupsResponseBody {
    var customGroups: List<ApiCustomGroup>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With a single option, selectName can return only 0 or -1, so no other branch is needed.
      when (reader.selectName(options)) {
        0 -> {
          customGroups = listOfApiCustomGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customGroups",
              "custom_groups", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCustomGroupsResponseBody(
        customGroups = customGroups ?: throw Util.missingProperty("customGroups", "custom_groups",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCustomGroupsResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_groups")
    listOfApiCustomGroupAdapter.toJson(writer, value_.customGroups)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length: 21 + 27 + 1 characters.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetCustomGroupsResponseBody").append(')')
    }
}
