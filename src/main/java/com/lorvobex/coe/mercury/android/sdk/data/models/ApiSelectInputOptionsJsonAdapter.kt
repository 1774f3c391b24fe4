/*
 * Reads and writes ApiSelectInputOptions as a JSON object with one required "options" key, whose
 * list goes through a nested Moshi adapter for ApiSelectInputOption. fromJson walks the object,
 * keeps that list, skips any other key, and throws if "options" is absent or null. toJson writes
 * the same single key and throws on a null value.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiSelectInputOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiSelectInputOptions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val optionsAdapter: JsonAdapter<List<ApiSelectInputOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ApiSelectInputOption::class.java),
        emptySet(),
        "options",
    )

    /**
     * Capacity 43 fits exactly: 21 for the prefix, 21 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ApiSelectInputOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiSelectInputOptions {
        var options_: List<ApiSelectInputOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "options" and -1 for any other name, whose name and value are
            // skipped so unknown keys don't fail the read.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears twice, the later list replaces the earlier one.
                0 -> options_ = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "options_",
                    "options",
                    reader,
                )
            }
        }
        reader.endObject()
        // A JSON null already threw above, so this catches only a missing key: for example, {}
        // fails here.
        if (options_ == null) {
            throw Util.missingProperty("options_", "options", reader)
        }
        return ApiSelectInputOptions(
            options = options_,
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiSelectInputOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("options")
            optionsAdapter.toJson(writer, value.options)
            writer.endObject()
        }
    }
}
