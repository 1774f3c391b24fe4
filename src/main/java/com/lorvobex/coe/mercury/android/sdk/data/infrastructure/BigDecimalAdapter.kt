package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import dt.f_2
import dt.v_2

import java.math.BigDecimal

/**
 * A Moshi JSON adapter for serialization of decimal numbers.
 */
class BigDecimalAdapter {
  /**
   * toPlainString avoids exponent form, so BigDecimal("1E+3") is written as "1000".
   */
  @v_2
  fun toJson(value: BigDecimal): String = value.toPlainString()

  /**
   * Text that is not a decimal number throws NumberFormatException.
   */
  @f_2
  fun fromJson(value: String): BigDecimal = BigDecimal(value)
}
