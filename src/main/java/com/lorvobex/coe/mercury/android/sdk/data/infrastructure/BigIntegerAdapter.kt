package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

/**
 * A Moshi JSON adapter for serialization of integral numbers.
 */
class BigIntegerAdapter {
  @ToJson
  fun toJson(value: BigInteger): String = value.toString()

  /**
   * Text with a fraction, such as "1.5", or an empty string throws NumberFormatException.
   */
  @FromJson
  fun fromJson(value: String): BigInteger = BigInteger(value)
}
