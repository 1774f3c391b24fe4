/*
 * Reads and writes CoregSubmitResultDto as a JSON object whose only required key,
 * profileTransfers, holds a list decoded element by element through the CoregTransferDto adapter
 * that Moshi supplies. Unknown keys are skipped, a null list or a missing key is rejected, and
 * toJson writes the single key back.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CoregSubmitResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoregSubmitResultDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profileTransfers")

    /**
     * The parameterized List type lets Moshi pick a list adapter for CoregTransferDto elements; an
     * empty array gives an empty list, which passes the checks below.
     */
    private val profileTransfersAdapter: JsonAdapter<List<CoregTransferDto>> =
            moshi.adapter<List<CoregTransferDto>>(Types.newParameterizedType(List::class.java,
            CoregTransferDto::class.java), emptySet(), "profileTransfers")

    public override fun fromJson(reader: JsonReader): CoregSubmitResultDto {
        var profileTransfers: List<CoregTransferDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    profileTransfers = profileTransfersAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("profileTransfers", "profileTransfers", reader)
                }
                -1 -> {
                    // Calling skipName before skipValue leaves the reader on the next key,
                    // whatever type the unknown value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        profileTransfers = profileTransfers ?: throw Util.missingProperty("profileTransfers",
                "profileTransfers", reader)
        return CoregSubmitResultDto(
            profileTransfers = profileTransfers
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoregSubmitResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileTransfers")
        profileTransfersAdapter.toJson(writer, value_.profileTransfers)
        writer.endObject()
    }

    /**
     * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "CoregSubmitResultDto" + 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CoregSubmitResultDto").append(')')
        }
}
