/*
 * Converts InProgressTransferDto to and from JSON with Moshi. fromJson requires norlaDorId,
 * accepts a missing or null expiresAt and skips any other key. toJson writes both keys back in a
 * fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InProgressTransferDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InProgressTransferDto>() {
    /**
     * selectName returns 0 for norlaDorId and 1 for expiresAt, which are the indexes the when
     * branches in fromJson use.
     */
    private val options: Options =
        Options.of(
            "norlaDorId",
            "expiresAt",
        )

    /**
     * This adapter and the one below look up the same String type. Only the norlaDorId
     * result is checked for null; expiresAt is passed through unchanged.
     */
    private val norlaDorIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "norlaDorId")

    private val expiresAtAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "expiresAt")

    override fun fromJson(reader: JsonReader): InProgressTransferDto {
        var norlaDorIdValue: String? = null
        var expiresAtValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"norlaDorId":"a","expiresAt":null,"x":2}, the reader yields 0, then 1 with a
            // null expiresAt, then -1 for x, whose name and value are skipped. A second norlaDorId
            // would overwrite the first.
            when (reader.selectName(options)) {
                0 -> norlaDorIdValue = norlaDorIdAdapter.fromJson(reader)
                    ?: throw unexpectedNull("norlaDorId", "norlaDorId", reader)
                1 -> expiresAtValue = expiresAtAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing norlaDorId throws here, after the whole object has been read.
        return InProgressTransferDto(
            norlaDorId = norlaDorIdValue ?: throw missingProperty("norlaDorId", "norlaDorId", reader),
            expiresAt = expiresAtValue,
        )
    }

    /**
     * A null DTO throws. A null expiresAt is handed to the nullable adapter, and whether its entry
     * appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: InProgressTransferDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("norlaDorId")
        norlaDorIdAdapter.toJson(writer, value.norlaDorId)
        writer.name("expiresAt")
        expiresAtAdapter.toJson(writer, value.expiresAt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InProgressTransferDto)"
}
