/*
 * Converts HeightRangeDto to and from a two-key JSON object. Both floats are read through one
 * shared Moshi float adapter, and both keys are required.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class HeightRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeightRangeDto>() {
    private val options: Options =
        Options.of(
            "min",
            "max",
        )

    /**
     * In Kotlin, Float::class.java is the primitive float class, and this one adapter serves both
     * min and max.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): HeightRangeDto {
        var minValue: Float? = null
        var maxValue: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is min and index 1 is max, matching the order in options; any other key is
            // skipped.
            when (reader.selectName(options)) {
                0 ->
                    minValue =
                        floatAdapter.fromJson(reader)
                            ?: throw unexpectedNull("min", "min", reader)
                1 ->
                    maxValue =
                        floatAdapter.fromJson(reader)
                            ?: throw unexpectedNull("max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"min":1.5} leaves maxValue null, so min is accepted and missingProperty for
        // max is thrown here.
        return HeightRangeDto(
            min = minValue ?: throw missingProperty("min", "min", reader),
            max = maxValue ?: throw missingProperty("max", "max", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HeightRangeDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes min before max, though fromJson accepts the two keys in either order.
        writer.beginObject()
        writer.name("min")
        floatAdapter.toJson(writer, value.min)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HeightRangeDto)"
}
