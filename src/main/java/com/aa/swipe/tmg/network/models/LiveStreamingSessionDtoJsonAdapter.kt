/*
 * Converts a JSON object with the keys sessionId, sessionExpiration, deviceId and profile to and
 * from LiveStreamingSessionDto. Reading matches each key against a fixed option table and holds
 * each value in a nullable local. The object is built only after the whole JSON object is
 * consumed, so key order in the input does not matter. Writing emits the four keys in a fixed
 * order, using one shared string adapter for the three string fields and the LiveStreamingUserDto
 * adapter for profile.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveStreamingSessionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStreamingSessionDto>() {
    /**
     * selectName returns the index of a key in this list, so its order must match the when
     * branches below: 0 is sessionId, 1 sessionExpiration, 2 deviceId and 3 profile.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "sessionExpiration", "deviceId", "profile")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val liveStreamingUserDtoAdapter: JsonAdapter<LiveStreamingUserDto> = moshi.adapter(LiveStreamingUserDto::class.java, emptySet(), "profile")

    override fun fromJson(reader: JsonReader): LiveStreamingSessionDto {
        reader.beginObject()

        var sessionId: String? = null
        var sessionExpiration: String? = null
        var deviceId: String? = null
        var profile: LiveStreamingUserDto? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, naming the Kotlin property ("id") and
                    // the JSON key ("sessionId").
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "sessionId", reader)
                }

                1 -> {
                    sessionExpiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "sessionExpiration", reader)
                }

                2 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                }

                3 -> {
                    profile = liveStreamingUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
                }

                -1 -> {
                    // Both the name and the value must be skipped so the reader ends up at the
                    // next key; unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, after endObject. The checks run in argument order, so
        // {"sessionId":"a"} fails on expiration first.
        return LiveStreamingSessionDto(
            id = sessionId ?: throw Util.missingProperty("id", "sessionId", reader),
            expiration = sessionExpiration ?: throw Util.missingProperty("expiration", "sessionExpiration", reader),
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LiveStreamingSessionDto?,
    ) {
        // Null is rejected rather than written as JSON null; a caller that wants null output must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("sessionExpiration")
        stringAdapter.toJson(writer, value_.expiration)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("profile")
        liveStreamingUserDtoAdapter.toJson(writer, value_.profile)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("LiveStreamingSessionDto").append(')')
        }
}
