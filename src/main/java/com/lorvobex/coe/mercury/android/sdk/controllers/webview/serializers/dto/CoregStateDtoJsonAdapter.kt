/*
 * Reads and writes CoregStateDto as a JSON object with four required keys. The two string fields
 * go through one shared String adapter, and each list goes through an adapter built for its
 * element type. fromJson gathers values into nullable locals while it scans keys in any order and
 * ignores unknown keys, then rejects the object if any key was absent. toJson writes the four keys
 * in a fixed order. If a key appears twice, the later value overwrites the earlier one.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CoregStateDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoregStateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("queryMode", "userContextId",
            "inputFields", "brands")

    /**
     * This one adapter serves both queryMode and userContextId, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "queryMode")

    /**
     * Types.newParameterizedType builds List<CoregInputFieldDto> at runtime, because the generic
     * argument is erased from List::class.java.
     */
    private val inputFieldsAdapter: JsonAdapter<List<CoregInputFieldDto>> =
            moshi.adapter<List<CoregInputFieldDto>>(Types.newParameterizedType(List::class.java,
            CoregInputFieldDto::class.java), emptySet(), "inputFields")

    private val brandsAdapter: JsonAdapter<List<CoregBrandDto>> =
            moshi.adapter<List<CoregBrandDto>>(Types.newParameterizedType(List::class.java,
            CoregBrandDto::class.java), emptySet(), "brands")

    public override fun fromJson(reader: JsonReader): CoregStateDto {
        var queryMode: String? = null
        var userContextId: String? = null
        var inputFields: List<CoregInputFieldDto>? = null
        var brands: List<CoregBrandDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key within options, from 0 to 3, or -1 for any
            // key not listed.
            when (reader.selectName(options)) {
                0 -> {
                    queryMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("queryMode", "queryMode", reader)
                }
                1 -> {
                    userContextId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userContextId", "userContextId", reader)
                }
                2 -> {
                    inputFields = inputFieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputFields", "inputFields", reader)
                }
                3 -> {
                    brands = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands", "brands", reader)
                }
                -1 -> {
                    // The name and value of an unknown key are consumed together so the reader
                    // stays aligned; for example, {"extra":[1,2],"brands":[]} skips the whole
                    // array and then reads brands.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after endObject; a key present with a JSON null has
        // already thrown unexpectedNull inside the loop.
        queryMode = queryMode ?: throw Util.missingProperty("queryMode", "queryMode", reader)
        userContextId = userContextId ?: throw Util.missingProperty("userContextId", "userContextId",
                reader)
        inputFields = inputFields ?: throw Util.missingProperty("inputFields", "inputFields", reader)
        brands = brands ?: throw Util.missingProperty("brands", "brands", reader)
        return CoregStateDto(
            queryMode = queryMode,
            userContextId = userContextId,
            inputFields = inputFields,
            brands = brands
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoregStateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("queryMode")
        stringAdapter.toJson(writer, value_.queryMode)
        writer.name("userContextId")
        stringAdapter.toJson(writer, value_.userContextId)
        writer.name("inputFields")
        inputFieldsAdapter.toJson(writer, value_.inputFields)
        writer.name("brands")
        brandsAdapter.toJson(writer, value_.brands)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CoregStateDto").append(')')
        }
}
