/*
 * Converts AppFeatures to and from a JSON object with keys liveMarqueeEnabled and
 * showPermanentOptOut. fromJson reads each matched key through one shared nullable Boolean adapter
 * and ignores unknown keys. Nothing is required, so an empty object gives both flags null. toJson
 * writes both keys in fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class AppFeaturesJsonAdapter(moshi: Moshi): JsonAdapter<AppFeatures>() {
  /**
   * Position sets the index: 0 is liveMarqueeEnabled and 1 is showPermanentOptOut.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("liveMarqueeEnabled", "showPermanentOptOut")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveMarqueeEnabled")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(")
    append("AppFeatures")
    append(')')
  }

  override fun fromJson(reader: JsonReader): AppFeatures {
    var liveMarqueeEnabled: Boolean? = null
    var showPermanentOptOut: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> liveMarqueeEnabled = nullableBooleanAdapter.fromJson(reader)
        // A repeated key overwrites the earlier value; the last occurrence wins.
        1 -> showPermanentOptOut = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are discarded together with their values, so parsing never fails on them.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppFeatures(
        liveMarqueeEnabled = liveMarqueeEnabled,
        showPermanentOptOut = showPermanentOptOut
    )
  }

  override fun toJson(writer: JsonWriter, value: AppFeatures?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveMarqueeEnabled")
    nullableBooleanAdapter.toJson(writer, value.liveMarqueeEnabled)
    writer.name("showPermanentOptOut")
    // The nullable flag is passed through as is, without a default value.
    nullableBooleanAdapter.toJson(writer, value.showPermanentOptOut)
    writer.endObject()
  }
}
