/*
 * Reading walks the object once, storing each known field by its index in options and skipping any
 * other name with its value; only after endObject does it check that origin and event were seen,
 * so an absent field fails at the end while an explicit null fails at once. Writing emits origin,
 * event and additionalInfo in that order.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for EventOrigin, the JSON the swipe calls send in the X-EventOrigin header:
 * {"origin":1,"event":"...","additionalInfo":...}. origin and event are required when reading.
 */
class EventOriginJsonAdapter(moshi: Moshi) : JsonAdapter<EventOrigin>() {
    /**
     * selectName returns an index into this list, so the names must stay in the order of the when
     * branches 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("origin", "event", "additionalInfo")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    /**
     * This is the same String adapter as stringAdapter; the nullable type only lets a JSON null
     * come back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): EventOrigin {
        var origin: Int? = null
        var event: String? = null
        var additionalInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> origin = intAdapter.fromJson(reader) ?: throw JsonDataException("origin was null at ${reader.path}")
                1 -> event = stringAdapter.fromJson(reader) ?: throw JsonDataException("event was null at ${reader.path}")
                2 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName gives -1 for an unknown name, so the name and its value are both
                    // skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventOrigin(
            origin = origin ?: throw JsonDataException("Required value 'origin' missing at ${reader.path}"),
            event = event ?: throw JsonDataException("Required value 'event' missing at ${reader.path}"),
            additionalInfo = additionalInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: EventOrigin?) {
        // A null value is refused here; wrapping the adapter with nullSafe is what writes a JSON
        // null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("origin")
        intAdapter.toJson(writer, value.origin)
        writer.name("event")
        stringAdapter.toJson(writer, value.event)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }
}
