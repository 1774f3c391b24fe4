/*
 * Reads and writes StartResultDto objects as JSON through Moshi, with one adapter for the required
 * status string and one for the optional inProgress object. fromJson gathers both values, skipping
 * unknown names, and checks status only after the object ends.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

public class StartResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartResultDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "inProgress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val inProgressAdapter: JsonAdapter<InProgressTransferDto?> =
      moshi.adapter(InProgressTransferDto::class.java, emptySet(), "inProgress")

  /**
   * Capacity 36 is the exact result length: 21 prefix characters, 14 for the type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StartResultDto").append(')') }

  public override fun fromJson(reader: JsonReader): StartResultDto {
    var status: String? = null
    var inProgress: InProgressTransferDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // inProgress accepts a null or an absent value, and then stays null in the result.
        1 -> inProgress = inProgressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response lacking "status" fails here with missingProperty; an explicit null already failed
    // in branch 0.
    return StartResultDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        inProgress = inProgress,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StartResultDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("inProgress")
    inProgressAdapter.toJson(writer, value_.inProgress)
    writer.endObject()
  }
}
