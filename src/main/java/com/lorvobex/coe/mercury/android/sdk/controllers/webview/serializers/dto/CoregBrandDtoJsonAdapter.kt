/*
 * Converts CoregBrandDto to and from a JSON object whose keys match the property names brandId,
 * messageId and cardImageUrl. All three are required strings read through a single String adapter.
 * Unknown keys are skipped, an explicit null throws during the loop, and a missing key throws
 * after the object closes. toJson writes the three keys in a fixed order and refuses a null DTO.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class CoregBrandDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoregBrandDto>() {
    /**
     * 35 is the length of "GeneratedJsonAdapter(CoregBrandDto)": 21 plus 13 plus 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CoregBrandDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): CoregBrandDto {
        var brandId: String? = null
        var messageId: String? = null
        var cardImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options, so reordering one means
            // reordering the other.
            when (reader.selectName(options)) {
                0 -> brandId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("brandId",
                    "brandId", reader)
                1 -> messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("messageId",
                    "messageId", reader)
                2 -> cardImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cardImageUrl",
                    "cardImageUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing properties are checked in declaration order; an object holding only cardImageUrl
        // fails with an error naming brandId.
        return CoregBrandDto(
            brandId = brandId ?: throw missingProperty("brandId", "brandId", reader),
            messageId = messageId ?: throw missingProperty("messageId", "messageId", reader),
            cardImageUrl = cardImageUrl ?: throw missingProperty("cardImageUrl", "cardImageUrl",
                reader)
        )
    }

    /**
     * Throws on a null DTO instead of writing JSON null; wrap the adapter with nullSafe() to allow
     * nulls.
     */
    public override fun toJson(writer: JsonWriter, value_: CoregBrandDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandId")
        stringAdapter.toJson(writer, value_.brandId)
        writer.name("messageId")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("cardImageUrl")
        stringAdapter.toJson(writer, value_.cardImageUrl)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("brandId", "messageId", "cardImageUrl")

    /**
     * One adapter serves all three fields; the "brandId" label only names the property for the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "brandId")
}
