package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.util.UUID

/**
 * A Moshi JSON adapter for serialization of `java.util.UUID` objects.
 */
class UUIDAdapter {

    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    /**
     * Malformed text throws IllegalArgumentException, and the value is written back as 36
     * hyphenated characters.
     */
    @FromJson
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
