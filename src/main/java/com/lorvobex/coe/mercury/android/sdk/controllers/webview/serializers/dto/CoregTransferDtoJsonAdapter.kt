/*
 * Converts a CoregTransferDto to and from a JSON object with Moshi. fromJson walks the object key
 * by key, matches each name against a fixed option list and decodes the value with a String
 * adapter, then builds the DTO after the object is closed. toJson writes the seven properties back
 * under the same names in a fixed order. Only status is required. Both adapters are looked up
 * once, from the Moshi instance passed to the constructor.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CoregTransferDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoregTransferDto>() {
    /**
     * selectName returns each name's index in this list, and the when branches in fromJson switch
     * on that index, so reordering the list means renumbering those branches.
     */
    private val options: Options = Options.of(
        "status",
        "norlaDorId",
        "messageId",
        "destinationBrandId",
        "downloadLink",
        "errorCode",
        "errorMessage",
    )

    private val statusAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * All six optional fields share this adapter; the norlaDorId argument names a field only for
     * the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "norlaDorId")

    override fun fromJson(reader: JsonReader): CoregTransferDto {
        var statusValue: String? = null
        var norlaDorIdValue: String? = null
        var messageIdValue: String? = null
        var destinationBrandIdValue: String? = null
        var downloadLinkValue: String? = null
        var errorCodeValue: String? = null
        var errorMessageValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"status":"ok","extra":1} yields index 0, then -1 for extra, whose name and
            // value are skipped, which leaves every optional field null. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> statusValue = statusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                1 -> norlaDorIdValue = nullableStringAdapter.fromJson(reader)
                2 -> messageIdValue = nullableStringAdapter.fromJson(reader)
                3 -> destinationBrandIdValue = nullableStringAdapter.fromJson(reader)
                4 -> downloadLinkValue = nullableStringAdapter.fromJson(reader)
                5 -> errorCodeValue = nullableStringAdapter.fromJson(reader)
                6 -> errorMessageValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A status that never appeared is reported here, after endObject, so the whole object has
        // already been consumed.
        return CoregTransferDto(
            status = statusValue ?: throw missingProperty("status", "status", reader),
            norlaDorId = norlaDorIdValue,
            messageId = messageIdValue,
            destinationBrandId = destinationBrandIdValue,
            downloadLink = downloadLinkValue,
            errorCode = errorCodeValue,
            errorMessage = errorMessageValue,
        )
    }

    /**
     * Every property is written even when it is null; whether a null entry appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CoregTransferDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("norlaDorId")
        nullableStringAdapter.toJson(writer, value.norlaDorId)
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("destinationBrandId")
        nullableStringAdapter.toJson(writer, value.destinationBrandId)
        writer.name("downloadLink")
        nullableStringAdapter.toJson(writer, value.downloadLink)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoregTransferDto)"
}
