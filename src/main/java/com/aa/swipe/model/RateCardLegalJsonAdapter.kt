/*
 * Reads and writes RateCardLegal as a JSON object with header and text string keys, using one
 * shared String adapter for both. fromJson accepts keys in any order, ignores unknown ones, and
 * requires both keys to be present and non-null.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateCardLegalJsonAdapter(moshi: Moshi) : JsonAdapter<RateCardLegal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "header")
    /**
     * Capacity 35 equals the length of GeneratedJsonAdapter(RateCardLegal): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = StringBuilder(35).apply {
        append("GeneratedJsonAdapter(")
        append("RateCardLegal")
        append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): RateCardLegal {
        var header: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails at once with unexpectedNull, naming the offending key.
                0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header", "header", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // A key missing from the object throws missingProperty, so an object holding only header
        // fails on text.
        return RateCardLegal(header = header ?: throw Util.missingProperty("header", "header", reader), text = text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: RateCardLegal?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
