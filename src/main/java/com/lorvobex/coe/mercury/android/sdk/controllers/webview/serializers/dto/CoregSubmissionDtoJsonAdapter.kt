/*
 * Reads and writes CoregSubmissionDto as a JSON object. userContextId and selectedBrands are
 * required, while inputValues may be null or absent. fromJson scans keys in any order, skips
 * unknown ones and checks the two required keys only after the object ends. toJson writes all
 * three keys in the same order on every call.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CoregSubmissionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoregSubmissionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userContextId", "selectedBrands",
            "inputValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "userContextId")

    private val selectedBrandsAdapter: JsonAdapter<List<SelectedCoregBrandDto>> =
            moshi.adapter<List<SelectedCoregBrandDto>>(Types.newParameterizedType(List::class.java,
            SelectedCoregBrandDto::class.java), emptySet(), "selectedBrands")

    /**
     * The adapter is typed as nullable, so a JSON null for inputValues is passed through instead
     * of rejected.
     */
    private val inputValuesAdapter: JsonAdapter<List<InputValueDto>?> =
            moshi.adapter<List<InputValueDto>?>(Types.newParameterizedType(List::class.java,
            InputValueDto::class.java), emptySet(), "inputValues")

    public override fun fromJson(reader: JsonReader): CoregSubmissionDto {
        var userContextId: String? = null
        var selectedBrands: List<SelectedCoregBrandDto>? = null
        var inputValues: List<InputValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userContextId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userContextId", "userContextId", reader)
                }
                1 -> {
                    selectedBrands = selectedBrandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedBrands", "selectedBrands", reader)
                }
                2 -> {
                    // There is no null check here and none after endObject, so
                    // {"userContextId":"u","selectedBrands":[]} yields inputValues = null.
                    inputValues = inputValuesAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis reassignment smart-casts the local to non-null for the constructor, and a
        // missing key throws a missing-property error that names the JSON key.
        userContextId = userContextId ?: throw Util.missingProperty("userContextId", "userContextId",
                reader)
        selectedBrands = selectedBrands ?: throw Util.missingProperty("selectedBrands",
                "selectedBrands", reader)
        return CoregSubmissionDto(
            userContextId = userContextId,
            selectedBrands = selectedBrands,
            inputValues = inputValues
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoregSubmissionDto?) {
        // A null DTO cannot be written by this adapter; callers that need nulls must use the
        // nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userContextId")
        stringAdapter.toJson(writer, value_.userContextId)
        writer.name("selectedBrands")
        selectedBrandsAdapter.toJson(writer, value_.selectedBrands)
        writer.name("inputValues")
        inputValuesAdapter.toJson(writer, value_.inputValues)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches GeneratedJsonAdapter(CoregSubmissionDto): 21 + 18 + 1 characters.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CoregSubmissionDto").append(')')
        }
}
