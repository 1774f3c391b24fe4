/*
 * Maps SelectedMoreSitesCampaignDto to and from a JSON object whose keys are campaign_id and
 * variant_id, while the Kotlin properties are campaignId and variantId. fromJson reads the object
 * key by key into two locals, rejects an explicit null at once and skips any other key. After
 * endObject it checks that both keys were seen. toJson writes both keys in a fixed order.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class SelectedMoreSitesCampaignDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedMoreSitesCampaignDto>() {
    /**
     * These names are the JSON keys, not the property names: index 0 is campaign_id and index 1 is
     * variant_id, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("campaign_id", "variant_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * The capacity 50 equals the length of the text, 21 + 28 + 1 characters.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("SelectedMoreSitesCampaignDto").append(')')
        }

    override fun fromJson(reader: JsonReader): SelectedMoreSitesCampaignDto {
        var campaignId: String? = null
        var variantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated campaign_id key overwrites the earlier value, so the last one wins.
                0 -> {
                    campaignId =
                        stringAdapter.fromJson(reader)
                    if (campaignId == null) {
                        throw unexpectedNull(
                            "campaignId",
                            "campaign_id",
                            reader,
                        )
                    }
                }
                1 -> {
                    variantId = stringAdapter.fromJson(reader)
                    if (variantId == null) {
                        throw unexpectedNull(
                            "variantId",
                            "variant_id",
                            reader,
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        when {
            // Error messages carry both the property name and the JSON key, so the input
            // {"variant_id":"v"} fails here with a message naming campaignId and campaign_id.
            campaignId == null -> throw missingProperty("campaignId", "campaign_id", reader)
            variantId == null -> throw missingProperty("variantId", "variant_id", reader)
            else ->
                return SelectedMoreSitesCampaignDto(
                    campaignId = campaignId,
                    variantId = variantId,
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelectedMoreSitesCampaignDto?,
    ) {
        // A null DTO is refused rather than written as JSON null; callers who want null output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.name("variant_id")
        stringAdapter.toJson(writer, value_.variantId)
        writer.endObject()
    }
}
