/*
 * Lets Moshi carry OffsetDateTime as an ISO-8601 string whose date and time end in a UTC offset,
 * written as Z when the offset is zero.
 */
package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * A Moshi JSON adapter for serialization of `java.time.OffsetDateTime` objects.
 */
class OffsetDateTimeAdapter {
    @ToJson
    fun toJson(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)

    /**
     * Text lacking an offset fails to parse and throws.
     */
    @FromJson
    fun fromJson(value: String): OffsetDateTime =
        OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
