/*
 * Converts BoostResponse to and from JSON with Moshi, mapping the key boostTimeRemainingInMs to
 * the property boostTimeRemainingMs. fromJson reads keys in any order into nullable locals and
 * builds the object only after the whole JSON object is read. toJson writes both fields in a fixed
 * order, and both directions reuse adapters created once in the constructor.
 */
package com.aa.swipe.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BoostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BoostResponse>() {
    /**
     * selectName returns 0 for sessionGuid and 1 for boostTimeRemainingInMs, and the when branches
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionGuid", "boostTimeRemainingInMs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionGuid")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "boostTimeRemainingMs")

    override fun fromJson(reader: JsonReader): BoostResponse {
        reader.beginObject()

        var sessionGuid: String? = null
        var boostTimeRemainingMs: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> sessionGuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionGuid", "sessionGuid", reader)

                1 -> boostTimeRemainingMs =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boostTimeRemainingMs", "boostTimeRemainingInMs", reader)
            }
        }
        reader.endObject()
        // A key with a JSON null already failed through unexpectedNull. A key that is missing
        // fails here through missingProperty: {"sessionGuid":"x"} throws for boostTimeRemainingMs.
        return BoostResponse(
            sessionGuid = sessionGuid ?: throw Util.missingProperty("sessionGuid", "sessionGuid", reader),
            boostTimeRemainingMs = boostTimeRemainingMs
                ?: throw Util.missingProperty("boostTimeRemainingMs", "boostTimeRemainingInMs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BoostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionGuid")
        stringAdapter.toJson(writer, value_.sessionGuid)
        writer.name("boostTimeRemainingInMs")
        longAdapter.toJson(writer, value_.boostTimeRemainingMs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoostResponse)"
}
