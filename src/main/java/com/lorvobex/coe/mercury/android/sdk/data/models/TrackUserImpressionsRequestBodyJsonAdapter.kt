/*
 * Reads and writes the JSON object for TrackUserImpressionsRequestBody, whose single key
 * "impressions" holds a list that is handed to a Moshi adapter for List<ApiImpression>. fromJson
 * walks the object and matches each name against the options table, and toJson writes the one key
 * back.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class TrackUserImpressionsRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrackUserImpressionsRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("impressions")

  private val impressionsAdapter: JsonAdapter<List<ApiImpression>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiImpression::class.java),
      emptySet(), "impressions")

  public override fun fromJson(reader: JsonReader): TrackUserImpressionsRequestBody {
    var impressions: List<ApiImpression>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and a repeated key overwrites the earlier list.
        0 -> impressions = impressionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("impressions", "impressions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an absent key is reported as missing rather than as null.
    return TrackUserImpressionsRequestBody(
        impressions = impressions ?: throw Util.missingProperty("impressions", "impressions",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackUserImpressionsRequestBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impressions")
    impressionsAdapter.toJson(writer, value_.impressions)
    writer.endObject()
  }

  /**
   * 53 is the exact length: 21 for the prefix, 31 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TrackUserImpressionsRequestBody").append(')') }
}
