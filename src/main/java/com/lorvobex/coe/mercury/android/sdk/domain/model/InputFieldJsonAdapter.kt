/*
 * Reads and writes InputField JSON objects through Moshi. inputType goes through a String adapter,
 * and each options object goes through the adapter Moshi supplies for its type. fromJson gathers
 * values by key, requires only inputType, and leaves either options object null when it is absent.
 * toJson writes the three keys in fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InputFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InputField>() {

    /**
     * This order sets the selectName indices 0 to 2 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "inputType",
        "stringInputOptions",
        "selectInputOptions",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "inputType")

    private val stringInputOptionsAdapter: JsonAdapter<StringInputOptions> =
        moshi.adapter(StringInputOptions::class.java, emptySet(), "stringInputOptions")

    private val selectInputOptionsAdapter: JsonAdapter<SelectInputOptions> =
        moshi.adapter(SelectInputOptions::class.java, emptySet(), "selectInputOptions")

    /**
     * Capacity 32 equals 21 prefix characters, 10 for InputField and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("InputField").append(')')
    }

    override fun fromJson(reader: JsonReader): InputField {
        var inputType: String? = null
        var stringInputOptions: StringInputOptions? = null
        var selectInputOptions: SelectInputOptions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (index -1) are skipped together with their values, and a duplicate
            // known key keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for inputType throws immediately, while a missing inputType throws
                // later, after endObject.
                0 -> inputType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "inputType",
                    "inputType",
                    reader,
                )

                // Nothing here requires exactly one of the two option objects, so both, either or
                // neither may be set.
                1 -> stringInputOptions = stringInputOptionsAdapter.fromJson(reader)

                2 -> selectInputOptions = selectInputOptionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (inputType == null) {
            throw Util.missingProperty("inputType", "inputType", reader)
        }
        return InputField(
            inputType = inputType,
            stringInputOptions = stringInputOptions,
            selectInputOptions = selectInputOptions,
        )
    }

    override fun toJson(writer: JsonWriter, value: InputField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Nested options are written through their own adapters, so how a null options value
            // comes out depends on those adapters and the writer.
            writer.beginObject()
            writer.name("inputType")
            stringAdapter.toJson(writer, value.inputType)
            writer.name("stringInputOptions")
            stringInputOptionsAdapter.toJson(writer, value.stringInputOptions)
            writer.name("selectInputOptions")
            selectInputOptionsAdapter.toJson(writer, value.selectInputOptions)
            writer.endObject()
        }
    }
}
