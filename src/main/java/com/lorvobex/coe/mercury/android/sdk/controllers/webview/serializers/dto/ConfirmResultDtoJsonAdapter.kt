/*
 * Reads and writes ConfirmResultDto as a JSON object with keys status and confirmation, passing
 * the nested confirmation to Moshi's adapter for TransferConfirmationDto. fromJson collects both
 * keys in one pass and skips unknown ones. Only after the object closes does it check that status
 * was seen, throwing if it was not. Neither property has a default, so the constructor is called
 * directly with no bit mask.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class ConfirmResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmResultDto>() {
    /**
     * Capacity 38 matches the 38 characters of "GeneratedJsonAdapter(ConfirmResultDto)": 21 plus
     * 16 plus 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConfirmResultDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): ConfirmResultDto {
        var status: String? = null
        var confirmation: TransferConfirmationDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null status fails at once, while a missing status fails only at the
                // check after the loop.
                0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                    "status", reader)
                // confirmation may be null or absent; either way it ends up null.
                1 -> confirmation = confirmationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfirmResultDto(
            status = status ?: throw missingProperty("status", "status", reader),
            confirmation = confirmation
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ConfirmResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("confirmation")
        confirmationAdapter.toJson(writer, value_.confirmation)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("status", "confirmation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val confirmationAdapter: JsonAdapter<TransferConfirmationDto?> = moshi.adapter(TransferConfirmationDto::class.java, emptySet(), "confirmation")
}
