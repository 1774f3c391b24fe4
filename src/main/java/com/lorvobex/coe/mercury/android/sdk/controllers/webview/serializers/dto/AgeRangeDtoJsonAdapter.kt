/*
 * Reads and writes AgeRangeDto with Moshi's streaming reader and writer. fromJson matches each
 * name against a fixed options table and fills min and max through one shared Int adapter. It
 * checks that both were present only after endObject. toJson writes both fields in order and
 * rejects null.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AgeRangeDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AgeRangeDto>() {
    /**
     * Index order matches fromJson's branches: 0 is min and 1 is max.
     */
    val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "min",
                "max",
            )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): AgeRangeDto {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null
        while (reader.hasNext()) {
            // selectName gives -1 for other names, which are skipped with their values, so
            // {"min":1,"max":5,"x":2} yields AgeRangeDto(1, 5).
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("min", "min", reader)

                1 -> max = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("max", "max", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, and an absent one throws here, so {"min":3} fails.
        return AgeRangeDto(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AgeRangeDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AgeRangeDto").append(')')
    }
}
