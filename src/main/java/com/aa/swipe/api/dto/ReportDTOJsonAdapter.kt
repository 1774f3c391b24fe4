/*
 * Reads and writes ReportDTO as a JSON object with Moshi. fromJson collects the two known string
 * fields and skips any others, while toJson writes both names every time, passing null values to
 * the shared string adapter.
 */
package com.aa.swipe.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class ReportDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ReportDTO>() {
    /**
     * Index order here sets the selectName results matched in fromJson: 0 is details and 1 is
     * reason.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "reason")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "details"
        )

    override fun fromJson(reader: JsonReader): ReportDTO {
        reader.beginObject()
        var details: String? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> details = nullableStringAdapter.fromJson(reader)
                1 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, so an empty object yields ReportDTO(null, null).
        return ReportDTO(details, reason)
    }

    override fun toJson(writer: JsonWriter, value_: ReportDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("ReportDTO").append(')') }
    }
}
