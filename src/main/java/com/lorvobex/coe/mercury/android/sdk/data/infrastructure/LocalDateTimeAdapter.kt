/*
 * Lets Moshi carry LocalDateTime as an ISO-8601 date and time string with no offset or zone.
 */
package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A Moshi JSON adapter for serialization of `java.time.LocalDateTime` objects.
 */
class LocalDateTimeAdapter {
  @ToJson
  fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

  /**
   * An offset or zone suffix, or any other mismatch, throws DateTimeParseException.
   */
  @FromJson
  fun fromJson(value: String): LocalDateTime =
    LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
