/*
 * Converts GetAccessGroupMembersResponse to and from a JSON object keyed group_id and members.
 * fromJson matches each name against prebuilt options and hands each value to a child adapter
 * obtained once from Moshi. It builds the model only after the loop confirms both fields arrived.
 * toJson writes both keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class GetAccessGroupMembersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAccessGroupMembersResponse>() {
  /**
   * The index in this list selects the when branch below: 0 is group_id, 1 is members, and -1
   * means any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group_id", "members")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "groupId")

  private val listOfApiAccessEntityAdapter: JsonAdapter<List<ApiAccessEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiAccessEntity::class.java), emptySet(),
      "members")

  public override fun fromJson(reader: JsonReader): GetAccessGroupMembersResponse {
    var groupId: String? = null
    var members: List<ApiAccessEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here, while an absent key fails instead at the
          // missingProperty check after the loop.
          groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId",
              "group_id", reader)
        }
        1 -> {
          members = listOfApiAccessEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members",
              "members", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, since each branch overwrites its local.
    return GetAccessGroupMembersResponse(
        groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
        members = members ?: throw Util.missingProperty("members", "members", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetAccessGroupMembersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("members")
    listOfApiAccessEntityAdapter.toJson(writer, value_.members)
    writer.endObject()
  }

  /**
   * Capacity 51 is the exact length: 21 + 29 + 1 characters.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetAccessGroupMembersResponse").append(')')
    }
}
