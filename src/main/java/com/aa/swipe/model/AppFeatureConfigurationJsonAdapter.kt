/*
 * Converts AppFeatureConfiguration to and from a JSON object with keys timeToLiveMinutes and
 * features. fromJson scans keys once, delegating the number to a nullable Int adapter and the
 * nested object to an AppFeatures adapter from Moshi. It never throws for absent or null fields,
 * which simply stay null. toJson always writes both keys in fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class AppFeatureConfigurationJsonAdapter(moshi: Moshi): JsonAdapter<AppFeatureConfiguration>() {
  /**
   * Index 0 is timeToLiveMinutes and 1 is features, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeToLiveMinutes", "features")

  /**
   * javaObjectType requests the boxed Integer adapter so the value can be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeToLiveMinutes")

  /**
   * Nested objects are delegated to whatever adapter Moshi resolves for AppFeatures.
   */
  private val nullableAppFeaturesAdapter: JsonAdapter<AppFeatures?> =
      moshi.adapter(AppFeatures::class.java, emptySet(), "features")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(")
    append("AppFeatureConfiguration")
    append(')')
  }

  override fun fromJson(reader: JsonReader): AppFeatureConfiguration {
    var timeToLiveMinutes: Int? = null
    var features: AppFeatures? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave the field null, with no error.
        0 -> timeToLiveMinutes = nullableIntAdapter.fromJson(reader)
        1 -> features = nullableAppFeaturesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are tolerated, so new server fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppFeatureConfiguration(
        timeToLiveMinutes = timeToLiveMinutes,
        features = features
    )
  }

  override fun toJson(writer: JsonWriter, value: AppFeatureConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeToLiveMinutes")
    // Both keys are emitted even when their values are null; the delegate adapters decide how null
    // is written.
    nullableIntAdapter.toJson(writer, value.timeToLiveMinutes)
    writer.name("features")
    nullableAppFeaturesAdapter.toJson(writer, value.features)
    writer.endObject()
  }
}
