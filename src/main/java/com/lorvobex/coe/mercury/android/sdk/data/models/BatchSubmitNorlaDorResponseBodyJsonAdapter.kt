/*
 * Converts BatchSubmitNorlaDorResponseBody to and from a JSON object whose only recognised key is
 * profile_transfers, passing the list to an adapter for List of ApiNorlaDorResult. The class has
 * no optional members, so the adapter needs no mask or reflective constructor and always calls the
 * constructor directly.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BatchSubmitNorlaDorResponseBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BatchSubmitNorlaDorResponseBody>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("profile_transfers")

    val listOfApiNorlaDorResultAdapter: JsonAdapter<List<ApiNorlaDorResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiNorlaDorResult::class.java)
        , emptySet(), "profileTransfers")

    override fun fromJson(reader: JsonReader): BatchSubmitNorlaDorResponseBody {
        var profileTransfers: List<ApiNorlaDorResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than profile_transfers are skipped together with their values, so
                    // extra fields in a response do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profileTransfers = listOfApiNorlaDorResultAdapter.fromJson(reader)
                    // An explicit null fails here; if the key never appears, missingProperty below
                    // fails instead, so a parsed result always carries a non-null list.
                    if (profileTransfers == null) {
                        throw Util.unexpectedNull("profileTransfers", "profile_transfers", reader)
                    }
                }
            }
        }
        reader.endObject()
        return BatchSubmitNorlaDorResponseBody(
            profileTransfers = profileTransfers ?: throw Util.missingProperty("profileTransfers",
                "profile_transfers", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchSubmitNorlaDorResponseBody?) {
        // Null input is refused, so callers must wrap this adapter with nullSafe to write a null
        // body.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_transfers")
        listOfApiNorlaDorResultAdapter.toJson(writer, value.profileTransfers)
        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("BatchSubmitNorlaDorResponseBody").append(')')
    }
}
