/*
 * Converts SelectOption to and from a JSON object with required text and value strings, reading
 * and writing both through one String adapter. Extra keys are skipped, and a null or missing
 * string aborts the read.
 */
package com.lorvobex.coe.mercury.android.sdk.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelectOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectOption>() {

    /**
     * Index 0 is text and index 1 is value, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

    /**
     * One adapter serves both fields because both are unqualified Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * Capacity 34 is 21 prefix characters, 12 for SelectOption and 1 parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SelectOption").append(')')
    }

    override fun fromJson(reader: JsonReader): SelectOption {
        var text: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys overwrite earlier ones: {"text":"a","text":"b","value":"v"} yields
            // text "b".
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader,
                )

                1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "value",
                    reader,
                )
            }
        }
        reader.endObject()
        // text is checked before value, so an empty object {} reports the missing text first.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return SelectOption(
            text = text,
            value = value_,
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectOption?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("text")
            stringAdapter.toJson(writer, value.text)
            writer.name("value")
            stringAdapter.toJson(writer, value.value)
            writer.endObject()
        }
    }
}
