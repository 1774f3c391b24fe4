package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import dt.f_2
import dt.v_2

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * A Moshi JSON adapter for serialization of `java.time.LocalDateTime` objects.
 */
class LocalDateTimeAdapter {
  /**
   * No zone or offset is written or kept.
   */
  @v_2
  fun toJson(value: LocalDateTime): String = DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value)

  /**
   * Input that carries an offset or lacks a time fails with DateTimeParseException.
   */
  @f_2
  fun fromJson(value: String): LocalDateTime =
    LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
