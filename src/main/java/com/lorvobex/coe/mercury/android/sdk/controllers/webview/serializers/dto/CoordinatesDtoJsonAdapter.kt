/*
 * Maps CoordinatesDto to and from a JSON object with latitude and longitude numbers. fromJson
 * reads the keys in any order and skips others; both values are required, so a null value or a
 * missing key throws.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@OptIn(ExperimentalStdlibApi::class)
class CoordinatesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CoordinatesDto>() {
    /**
     * 36 is the length of "GeneratedJsonAdapter(CoordinatesDto)": 21 plus 14 plus 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CoordinatesDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): CoordinatesDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both keys use the one double adapter; a duplicate key overwrites the value read
                // earlier in the object.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude",
                    "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude",
                    "longitude", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in property order, so when both keys are absent the error names latitude.
        return CoordinatesDto(
            latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw missingProperty("longitude", "longitude", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CoordinatesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * The primitive double type is requested, and longitude shares this adapter; the "latitude"
     * label is only the property name passed to the lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")
}
