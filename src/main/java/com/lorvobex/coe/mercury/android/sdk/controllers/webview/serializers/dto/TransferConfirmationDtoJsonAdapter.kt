/*
 * Reads and writes TransferConfirmationDto as a JSON object with the keys norlaDorId, completedAt
 * and downloadLink. fromJson stores each matched key in a local variable and skips unknown keys.
 * It builds the DTO only after the closing brace, so a null or absent norlaDorId fails there.
 * toJson writes the three keys in a fixed order, using one non-null and one nullable String
 * adapter.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferConfirmationDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferConfirmationDto>() {
    /**
     * The key order sets the indices that selectName returns, so 0, 1 and 2 must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("norlaDorId", "completedAt", "downloadLink")

    private val norlaDorIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "norlaDorId")

    private val completedAtAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "completedAt")

    /**
     * The capacity of 45 is the exact length of the result: 21 characters of prefix, 23 of class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TransferConfirmationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferConfirmationDto {
        var norlaDorId: String? = null
        var completedAt: String? = null
        var downloadLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for norlaDorId throws here, but an absent key is caught
                // only after the loop. If a key repeats, the last value wins.
                0 -> norlaDorId = norlaDorIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("norlaDorId", "norlaDorId", reader)

                1 -> completedAt = completedAtAdapter.fromJson(reader)
                2 -> downloadLink = completedAtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransferConfirmationDto(
            norlaDorId = norlaDorId
                ?: throw Util.missingProperty("norlaDorId", "norlaDorId", reader),
            completedAt = completedAt,
            downloadLink = downloadLink,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferConfirmationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("norlaDorId")
        norlaDorIdAdapter.toJson(writer, value_.norlaDorId)
        writer.name("completedAt")
        completedAtAdapter.toJson(writer, value_.completedAt)
        writer.name("downloadLink")
        completedAtAdapter.toJson(writer, value_.downloadLink)
        writer.endObject()
    }
}
