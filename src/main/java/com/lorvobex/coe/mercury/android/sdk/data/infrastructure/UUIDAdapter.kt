package com.lorvobex.coe.mercury.android.sdk.data.infrastructure

import dt.f_2
import dt.v_2

import java.util.UUID

/**
 * A Moshi JSON adapter for serialization of `java.util.UUID` objects.
 */
class UUIDAdapter {

    @v_2
    fun toJson(uuid: UUID): String = uuid.toString()

    /**
     * Malformed text throws IllegalArgumentException, and the value is written back as 36
     * hyphenated characters.
     */
    @f_2
    fun fromJson(s: String): UUID = UUID.fromString(s)
}
