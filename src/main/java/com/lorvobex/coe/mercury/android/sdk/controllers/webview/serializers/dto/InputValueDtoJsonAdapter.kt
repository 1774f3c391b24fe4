/*
 * Converts between InputValueDto and a JSON object with "inputType" and "values" keys. fromJson
 * reads each key into a nullable local and builds the DTO only after the object closes, so both
 * keys are required and neither may be JSON null. toJson writes the two keys in a fixed order. The
 * Moshi instance is used only at construction, to get the delegate adapters.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InputValueDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputValueDto>() {
  /**
   * Order matters: selectName returns 0 for "inputType" and 1 for "values", which must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inputType", "values")

  private val inputTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inputType")

  private val valuesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  /**
   * Capacity 35 is the exact length: 21 for the prefix, 13 for "InputValueDto" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InputValueDto").append(')')
  }

  override fun fromJson(reader: JsonReader): InputValueDto {
      var inputType: String? = null
      var values: List<String>? = null
      reader.beginObject()
      // If a key appears twice, the later value overwrites the earlier one.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> inputType = inputTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType",
                  "inputType", reader)

              1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values",
                  reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return InputValueDto(
          inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader),
          values = values ?: throw Util.missingProperty("values", "values", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: InputValueDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("inputType")
      inputTypeAdapter.toJson(writer, value_.inputType)
      writer.name("values")
      valuesAdapter.toJson(writer, value_.values)
      writer.endObject()
  }
}
