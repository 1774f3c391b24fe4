/*
 * Converts TransferStateDto to and from a JSON object whose keys are the eleven property names.
 * fromJson reads the object once and sends each recognised key, by its index in options, to one of
 * two String adapters. The non-null adapter serves decisionId, interstitialAssetPath and fileType,
 * and the nullable one serves the other eight. Values stay in local variables until the object
 * closes, so required fields are checked only then. toJson writes all eleven keys in declaration
 * order.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferStateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TransferStateDto>() {
    /**
     * The position in this list is the number selectName returns, so reordering it without
     * renumbering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "decisionId",
            "transferType",
            "campaignId",
            "campaignDescription",
            "variantId",
            "targetBrand",
            "targetBrandDescription",
            "xColor",
            "downloadLink",
            "interstitialAssetPath",
            "fileType"
        )

    /**
     * This adapter also reads and writes interstitialAssetPath and fileType.
     */
    private val decisionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "decisionId")

    /**
     * All eight optional fields share this adapter, although its label names only transferType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "transferType")

    /**
     * 38 is 21 characters of prefix, plus 16 of class name, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TransferStateDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TransferStateDto {
        var decisionId: String? = null
        var transferType: String? = null
        var campaignId: String? = null
        var campaignDescription: String? = null
        var variantId: String? = null
        var targetBrand: String? = null
        var targetBrandDescription: String? = null
        var xColor: String? = null
        var downloadLink: String? = null
        var interstitialAssetPath: String? = null
        var fileType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A decisionId that is present but null throws at once, before the rest of the
                // object is read.
                0 -> decisionId = decisionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("decisionId", "decisionId", reader)

                1 -> transferType = nullableStringAdapter.fromJson(reader)
                2 -> campaignId = nullableStringAdapter.fromJson(reader)
                3 -> campaignDescription = nullableStringAdapter.fromJson(reader)
                4 -> variantId = nullableStringAdapter.fromJson(reader)
                5 -> targetBrand = nullableStringAdapter.fromJson(reader)
                6 -> targetBrandDescription = nullableStringAdapter.fromJson(reader)
                7 -> xColor = nullableStringAdapter.fromJson(reader)
                8 -> downloadLink = nullableStringAdapter.fromJson(reader)
                // interstitialAssetPath and fileType follow the same rule as decisionId: a null
                // throws here, and an absent key throws after the loop.
                9 -> interstitialAssetPath = decisionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interstitialAssetPath", "interstitialAssetPath", reader)

                10 -> fileType = decisionIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileType", "fileType", reader)

                -1 -> {
                    // selectName returns -1 for an unknown name and leaves it unread, so the name
                    // is skipped first and then its value. For example, {"extra":{"a":1}} is
                    // passed over as a whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For optional fields, an absent key and an explicit null both end up as null.
        // missingProperty applies only to the three required fields, checked in argument order.
        return TransferStateDto(
            decisionId = decisionId ?: throw Util.missingProperty("decisionId", "decisionId", reader),
            transferType = transferType,
            campaignId = campaignId,
            campaignDescription = campaignDescription,
            variantId = variantId,
            targetBrand = targetBrand,
            targetBrandDescription = targetBrandDescription,
            xColor = xColor,
            downloadLink = downloadLink,
            interstitialAssetPath = interstitialAssetPath
                ?: throw Util.missingProperty("interstitialAssetPath", "interstitialAssetPath", reader),
            fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransferStateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("decisionId")
        decisionIdAdapter.toJson(writer, value_.decisionId)
        writer.name("transferType")
        // A null optional value goes to the writer as a JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.transferType)
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("campaignDescription")
        nullableStringAdapter.toJson(writer, value_.campaignDescription)
        writer.name("variantId")
        nullableStringAdapter.toJson(writer, value_.variantId)
        writer.name("targetBrand")
        nullableStringAdapter.toJson(writer, value_.targetBrand)
        writer.name("targetBrandDescription")
        nullableStringAdapter.toJson(writer, value_.targetBrandDescription)
        writer.name("xColor")
        nullableStringAdapter.toJson(writer, value_.xColor)
        writer.name("downloadLink")
        nullableStringAdapter.toJson(writer, value_.downloadLink)
        writer.name("interstitialAssetPath")
        decisionIdAdapter.toJson(writer, value_.interstitialAssetPath)
        writer.name("fileType")
        decisionIdAdapter.toJson(writer, value_.fileType)
        writer.endObject()
    }
}
