/*
 * Converts LiveStreamingConfigurationDto to and from a JSON object with a single configurationData
 * key, passing the nested object to the DataDto adapter from the same Moshi instance. fromJson
 * needs that key with a non-null value and ignores other keys, while toJson writes only that key.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "unused"
)
public class LiveStreamingConfigurationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveStreamingConfigurationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configurationData")

  private val dataDtoAdapter: JsonAdapter<DataDto> = moshi.adapter(DataDto::class.java, emptySet(),
      "data")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): LiveStreamingConfigurationDto {
    var data: DataDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The DataDto adapter parses the whole nested object, so a missing or null field inside it
        // also fails here.
        0 -> data = dataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "configurationData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveStreamingConfigurationDto(
        data = data ?: throw Util.missingProperty("data_", "configurationData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveStreamingConfigurationDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurationData")
    dataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 51 is 21 characters of prefix, 29 of type name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("LiveStreamingConfigurationDto").append(')') }
}
