/*
 * Converts AddCustomGroupMembersRequestBody to and from a JSON object with one field,
 * brand_user_ids. That field is read and written through a list-of-strings adapter taken from the
 * Moshi instance passed in. Reading fails instead of building an object when the field is absent
 * or explicitly null. Any other keys are skipped.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AddCustomGroupMembersRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCustomGroupMembersRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brand_user_ids")

  private val listStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "brandUserIds")

  public override fun fromJson(reader: JsonReader): AddCustomGroupMembersRequestBody {
    var brandUserIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means brand_user_ids and -1 means any
      // other name.
      when (reader.selectName(options)) {
        0 -> {
          // brand_user_ids
          brandUserIds = listStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("brandUserIds", "brand_user_ids",
                  reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is read. A body without brand_user_ids throws here,
    // while an explicit null already threw inside the loop.
    return AddCustomGroupMembersRequestBody(
        brandUserIds = brandUserIds ?: throw Util.missingProperty("brandUserIds", "brand_user_ids",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddCustomGroupMembersRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_user_ids")
    listStringAdapter.toJson(writer, value_.brandUserIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AddCustomGroupMembersRequestBody")
          .append(')')
    }
}
