/*
 * Converts ABTestItem to and from a JSON object with keys testId, testName and cohortName.
 * fromJson walks the object once, matching each key by index against a prebuilt options table and
 * handing the value to Moshi's Int or String adapter. It builds the item only after endObject.
 * toJson writes the three keys in fixed order. Every field is required: an explicit null and a
 * missing key both throw.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class ABTestItemJsonAdapter(moshi: Moshi): JsonAdapter<ABTestItem>() {
  /**
   * Key order here fixes indices 0, 1 and 2 used by fromJson's when branches, so reordering would
   * swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("testId", "testName", "cohortName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "testId")

  /**
   * One String adapter serves both testName and cohortName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "testName")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
    append("ABTestItem")
    append(')')
  }

  override fun fromJson(reader: JsonReader): ABTestItem {
    var testId: Int? = null
    var testName: String? = null
    var cohortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields -1 for any key not listed in options.
      when (reader.selectName(options)) {
        // A present key holding JSON null throws here, before the loop ends, unlike a missing key,
        // which throws below.
        0 -> testId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "testId",
            reader)
        1 -> testName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testName",
            "testName", reader)
        2 -> cohortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cohortName",
            "cohortName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields in the payload are therefore tolerated rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value; a key never seen throws missingProperty here.
    return ABTestItem(
        testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
        testName = testName ?: throw Util.missingProperty("testName", "testName", reader),
        cohortName = cohortName ?: throw Util.missingProperty("cohortName", "cohortName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ABTestItem?) {
    if (value == null) {
      // A null item is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("testId")
    intAdapter.toJson(writer, value.testId)
    writer.name("testName")
    stringAdapter.toJson(writer, value.testName)
    writer.name("cohortName")
    stringAdapter.toJson(writer, value.cohortName)
    writer.endObject()
  }
}
