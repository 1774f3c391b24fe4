/*
 * Reads and writes GapCaptureDto as a JSON object through Moshi. fromJson matches each key against
 * four option names, decodes the value with a String, UUID or list adapter and keeps it in a local
 * variable. After the object closes, it builds the DTO and throws if any of the four keys was
 * never seen. toJson writes the same four keys in declaration order. No field is optional, so
 * every value must be present and non-null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.UUID

class GapCaptureDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GapCaptureDto>() {
    private val options: Options =
        Options.of(
            "platform",
            "transferId",
            "userContextId",
            "inputValues",
        )

    private val platformAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "platform")

    /**
     * Serves both transferId and userContextId. The UUID adapter itself comes from the Moshi
     * instance, so the decoding rules depend on what that instance provides.
     */
    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "transferId")

    /**
     * Builds the List<InputValueDto> type so that Moshi returns a collection adapter, which
     * decodes each element through the adapter Moshi has for InputValueDto.
     */
    private val inputValuesAdapter: JsonAdapter<List<InputValueDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                InputValueDto::class.java,
            ),
            emptySet(),
            "inputValues",
        )

    override fun fromJson(reader: JsonReader): GapCaptureDto {
        var platformValue: String? = null
        var transferIdValue: UUID? = null
        var userContextIdValue: UUID? = null
        var inputValuesValue: List<InputValueDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A null from any delegate fails at once, with unexpectedNull naming the field. An
            // unknown key yields -1 and is skipped. If a key repeats, the later value wins.
            when (reader.selectName(options)) {
                0 ->
                    platformValue =
                        platformAdapter.fromJson(reader)
                            ?: throw unexpectedNull("platform", "platform", reader)
                1 ->
                    transferIdValue =
                        uuidAdapter.fromJson(reader)
                            ?: throw unexpectedNull("transferId", "transferId", reader)
                2 ->
                    userContextIdValue =
                        uuidAdapter.fromJson(reader)
                            ?: throw unexpectedNull("userContextId", "userContextId", reader)
                3 ->
                    inputValuesValue =
                        inputValuesAdapter.fromJson(reader)
                            ?: throw unexpectedNull("inputValues", "inputValues", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with platform, transferId and inputValues but no userContextId gets
        // through the loop, then fails here with missingProperty for userContextId.
        return GapCaptureDto(
            platform = platformValue ?: throw missingProperty("platform", "platform", reader),
            transferId = transferIdValue ?: throw missingProperty("transferId", "transferId", reader),
            userContextId = userContextIdValue ?: throw missingProperty("userContextId", "userContextId", reader),
            inputValues = inputValuesValue ?: throw missingProperty("inputValues", "inputValues", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GapCaptureDto?,
    ) {
        // A null DTO is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("transferId")
        uuidAdapter.toJson(writer, value.transferId)
        writer.name("userContextId")
        uuidAdapter.toJson(writer, value.userContextId)
        writer.name("inputValues")
        inputValuesAdapter.toJson(writer, value.inputValues)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GapCaptureDto)"
}
