/*
 * Serializable wrapper for one optional payment instant, encoded and decoded through
 * InstantSerializer; a missing paymentDate decodes as null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DisplayInstallmentsSchedule @JvmOverloads constructor(
    @Serializable(InstantSerializer::class)
    val paymentDate: Instant? = null,
)
