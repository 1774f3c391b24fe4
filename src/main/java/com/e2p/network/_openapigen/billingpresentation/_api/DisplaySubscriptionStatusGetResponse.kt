/*
 * Carries subscription status flags, plus an optional description and dates, for
 * kotlinx.serialization; both Instant fields use InstantSerializer.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DisplaySubscriptionStatusGetResponse @JvmOverloads constructor(
    val isIap: Boolean,
    val isGoogleIab: Boolean,
    val isEligibleForAutoRenewalCancellation: Boolean,
    val purchaseTypeDescription: String? = null,
    @Serializable(with = InstantSerializer::class) val currentSubscriptionEndDate: Instant? = null,
    @Serializable(with = InstantSerializer::class) val nextInstallmentScheduleDate: Instant? = null,
)
