/*
 * Converts between CoregInputFieldDto and a JSON object with Moshi, using one required string
 * under the key inputType. fromJson walks the keys in any order, keeps the last inputType it sees
 * and skips every other key, while toJson writes an object holding just that key.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoregInputFieldDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoregInputFieldDto>() {
    /**
     * The position of a name in this list is the index selectName returns, so it must stay matched
     * to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inputType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "inputType")

    public override fun fromJson(reader: JsonReader): CoregInputFieldDto {
        var inputType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inputType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType", "inputType", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object without inputType fails with a
        // missing-property error, while inputType: null has already failed inside the loop.
        inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader)
        return CoregInputFieldDto(
            inputType = inputType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoregInputFieldDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inputType")
        stringAdapter.toJson(writer, value_.inputType)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(CoregInputFieldDto): 21 + 18
     * + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CoregInputFieldDto").append(')')
        }
}
