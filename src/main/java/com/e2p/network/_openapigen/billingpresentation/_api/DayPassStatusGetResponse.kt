/*
 * Decoded body of the day-pass status call: each field is nullable with a null default, so absent
 * keys still decode, and the timestamps go through InstantSerializer.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DayPassStatus
import com.e2p.network._openapigen.billingpresentation._enum.IneligibilityReason
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
internal data class DayPassStatusGetResponse @JvmOverloads constructor(
    val status: DayPassStatus? = null,
    @Serializable(with = InstantSerializer::class)
    val startDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val endDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val upsellExpiresDateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val offerExpiresDateTime: Instant? = null,
    val reasons: List<IneligibilityReason?>? = null,
)
