/*
 * Converts ApiNorlaDorInputValue to and from a JSON object with the keys input_type and values,
 * reading values as a list of strings through an adapter built with Types.newParameterizedType.
 * Both properties are required, so there is no mask or reflective constructor path. fromJson
 * collects the two values, skips unknown keys and builds the object directly.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import transfer.InputType

internal class ApiNorlaDorInputValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiNorlaDorInputValue>() {

  private val options: JsonReader.Options = JsonReader.Options.of("input_type", "values")

  private val inputTypeAdapter: JsonAdapter<InputType> = moshi.adapter(InputType::class.java,
      emptySet(), "inputType")

  private val propertyValuesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "propertyValues")

  override fun fromJson(reader: JsonReader): ApiNorlaDorInputValue {
    var inputType: InputType? = null
    var propertyValues: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key not listed in options yields -1 and
      // is skipped along with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while a key that never appears
          // fails after endObject with missingProperty.
          inputType = inputTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType",
              "input_type", reader)
        }
        1 -> {
          propertyValues = propertyValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "propertyValues", "values", reader)
        }
      }
    }
    reader.endObject()
    return ApiNorlaDorInputValue(
        inputType = inputType ?: throw Util.missingProperty("inputType", "input_type", reader),
        propertyValues = propertyValues ?: throw Util.missingProperty("propertyValues", "values",
            reader)
    )
  }

  /**
   * A null value is rejected, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ApiNorlaDorInputValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("input_type")
    inputTypeAdapter.toJson(writer, value_.inputType)
    writer.name("values")
    propertyValuesAdapter.toJson(writer, value_.propertyValues)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ApiNorlaDorInputValue").append(')')
  }
}
