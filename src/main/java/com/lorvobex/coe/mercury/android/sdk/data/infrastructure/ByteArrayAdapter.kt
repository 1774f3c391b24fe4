package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A Moshi JSON adapter for byte arrays, written and read as the string of their bytes.
 */
class ByteArrayAdapter {
  @ToJson
  fun toJson(data: ByteArray): String = String(data)

  @FromJson
  fun fromJson(data: String): ByteArray = data.toByteArray()
}
