/*
 * Carries a day pass status payload for kotlinx.serialization, converting each of the four
 * timestamps through InstantSerializer and defaulting every field to null so missing keys still
 * decode.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.subscription._enum.DayPassStatus
import com.e2p.network._openapigen.subscription._enum.IneligibilityReason
import kotlinx.serialization.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Opting in is required because kotlin.time.Instant is experimental. JvmOverloads gives Java
 * callers constructors that omit trailing arguments. Both the reasons list and its entries may be
 * null.
 */
@OptIn(ExperimentalTime::class)
@Serializable
data class DayPassStatusResponse @JvmOverloads constructor(
    val status: DayPassStatus? = null,
    @Serializable(with = InstantSerializer::class)
    val startDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val upsellExpiresDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val offerExpiresDateTime: Instant? = null,
    val reasons: List<IneligibilityReason?>? = null
)
