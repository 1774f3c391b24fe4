package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

/**
 * A Moshi JSON adapter for serialization of decimal numbers.
 */
class BigDecimalAdapter {
  /**
   * toPlainString avoids exponent form, so BigDecimal("1E+3") is written as "1000".
   */
  @ToJson
  fun toJson(value: BigDecimal): String = value.toPlainString()

  /**
   * Text that is not a decimal number throws NumberFormatException.
   */
  @FromJson
  fun fromJson(value: String): BigDecimal = BigDecimal(value)
}
