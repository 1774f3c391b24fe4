/*
 * Reads and writes ApiNorlaDorBrandConfiguration as a JSON object whose only known key is
 * "input_fields", handing the list itself to the Moshi list adapter for ApiNorlaDorInputField.
 * Reading throws a JsonDataException if that key is absent or null, and any other key is skipped.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiNorlaDorBrandConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiNorlaDorBrandConfiguration>() {
    /**
     * selectName returns the index into this list, so 0 means "input_fields" and -1 means any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("input_fields")

    private val inputFieldsAdapter: JsonAdapter<List<ApiNorlaDorInputField>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiNorlaDorInputField::class.java),
        emptySet(), "inputFields")

    override fun fromJson(reader: JsonReader): ApiNorlaDorBrandConfiguration {
        var inputFields: List<ApiNorlaDorInputField>? = null
        reader.beginObject()
        // If "input_fields" appears twice, the later list replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inputFields = inputFieldsAdapter.fromJson(reader)
                    if (inputFields == null) {
                        throw Util.unexpectedNull("inputFields", "input_fields", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A null here can only mean the key never appeared, because a JSON null was already
        // rejected inside the loop.
        return ApiNorlaDorBrandConfiguration(
            inputFields = inputFields ?: throw Util.missingProperty("inputFields",
                "input_fields", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiNorlaDorBrandConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("input_fields")
        inputFieldsAdapter.toJson(writer, value_.inputFields)

        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(")
            .toString() + "ApiNorlaDorBrandConfiguration" + (")")
    }
}
