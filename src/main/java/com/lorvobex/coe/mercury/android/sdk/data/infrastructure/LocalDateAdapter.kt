/*
 * Lets Moshi carry LocalDate as an ISO-8601 date string with year, month and day and no time or
 * zone.
 */
package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A Moshi JSON adapter for serialization of `java.time.LocalDate` objects.
 */
class LocalDateAdapter {
  @ToJson
  fun toJson(value: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(value)

  /**
   * Text not in that form throws DateTimeParseException.
   */
  @FromJson
  fun fromJson(value: String): LocalDate =
    LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
}
