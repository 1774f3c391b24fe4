/*
 * Converts a PremiumFeature to and from a JSON object with the keys title, subTitle and
 * featureType using Moshi. fromJson matches keys by their index in options, discards unknown keys,
 * and builds the object after endObject. Every one of the three fields must be present and
 * non-null. toJson writes all three in fixed order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PremiumFeatureJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PremiumFeature>() {
    /**
     * The list order sets the indexes 0 to 2 that the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "subTitle",
            "featureType",
        )

    /**
     * One non-null String adapter serves both title and subTitle.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "featureType",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PremiumFeature)"

    override fun fromJson(reader: JsonReader): PremiumFeature {
        // Nullable locals record which keys were seen; if a key repeats, its last value wins.
        var title: String? = null
        var subTitle: String? = null
        var featureType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null title throws unexpectedNull right away, before the rest
                    // of the object is read.
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "title",
                                "title",
                                reader,
                            )
                }

                1 -> {
                    subTitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subTitle",
                                "subTitle",
                                reader,
                            )
                }

                2 -> {
                    featureType =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "featureType",
                                "featureType",
                                reader,
                            )
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName and skipValue
                    // together drop the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported only here. For example, {"title":"a","subTitle":"b"} throws
        // missingProperty for featureType.
        return PremiumFeature(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
            featureType = featureType ?: throw Util.missingProperty("featureType", "featureType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PremiumFeature?,
    ) {
        // Null input is refused; use nullSafe() to write a null PremiumFeature.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("featureType")
        intAdapter.toJson(writer, value_.featureType)
        writer.endObject()
    }
}
