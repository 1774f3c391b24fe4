package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import dt.f_2
import dt.v_2

import java.math.BigInteger

/**
 * A Moshi JSON adapter for serialization of integral numbers.
 */
class BigIntegerAdapter {
  @v_2
  fun toJson(value: BigInteger): String = value.toString()

  /**
   * Text with a fraction, such as "1.5", or an empty string throws NumberFormatException.
   */
  @f_2
  fun fromJson(value: String): BigInteger = BigInteger(value)
}
