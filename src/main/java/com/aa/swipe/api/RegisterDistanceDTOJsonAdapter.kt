/*
 * Moshi adapter that reads and writes RegisterDistanceDTO as a JSON object with four required,
 * non-null properties. fromJson collects each known key into a local variable, skips unknown keys,
 * and fails on a null or missing value. toJson writes the four keys in a fixed order.
 */
package com.aa.swipe.api

import com.aa.swipe.api.dto.EventInfoDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDistanceDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterDistanceDTO>() {
  /**
   * selectName returns positions in this list, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "publicUserId", "swipeResponse", "photoId", "eventInfo")

  /**
   * One String adapter serves all three string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publicUserId")

  private val eventInfoDTOAdapter: JsonAdapter<EventInfoDTO> =
      moshi.adapter(EventInfoDTO::class.java, emptySet(), "eventInfo")

  override fun fromJson(reader: JsonReader): RegisterDistanceDTO = reader.run {
    var publicUserId: String? = null
    var swipeResponse: String? = null
    var photoId: String? = null
    var eventInfo: EventInfoDTO? = null
    beginObject()
    while (hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the earlier value.
      when (selectName(options)) {
        0 -> publicUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "publicUserId", "publicUserId", reader)
        1 -> swipeResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "swipeResponse", "swipeResponse", reader)
        2 -> photoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoId",
            "photoId", reader)
        3 -> eventInfo = eventInfoDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventInfo",
            "eventInfo", reader)
        -1 -> {
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A key that never appeared is still null here and throws a missing property error.
    return RegisterDistanceDTO(
        publicUserId = publicUserId ?: throw Util.missingProperty("publicUserId", "publicUserId",
            reader),
        swipeResponse = swipeResponse ?: throw Util.missingProperty("swipeResponse", "swipeResponse",
            reader),
        photoId = photoId ?: throw Util.missingProperty("photoId", "photoId", reader),
        eventInfo = eventInfo ?: throw Util.missingProperty("eventInfo", "eventInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterDistanceDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    value_.run {
      writer.beginObject()
      writer.name("publicUserId")
      stringAdapter.toJson(writer, publicUserId)
      writer.name("swipeResponse")
      stringAdapter.toJson(writer, swipeResponse)
      writer.name("photoId")
      stringAdapter.toJson(writer, photoId)
      writer.name("eventInfo")
      eventInfoDTOAdapter.toJson(writer, eventInfo)
      writer.endObject()
    }
  }

  /**
   * Capacity 41 is the exact length of GeneratedJsonAdapter(RegisterDistanceDTO): 21 plus 19 plus
   * 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegisterDistanceDTO").append(')') }
}
