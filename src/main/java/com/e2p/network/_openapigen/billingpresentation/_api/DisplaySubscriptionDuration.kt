/*
 * Holds a subscription duration for kotlinx.serialization: a float length and an optional unit
 * that defaults to null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.DurationUnitType
import kotlinx.serialization.Serializable

@Serializable
data class DisplaySubscriptionDuration @JvmOverloads constructor(
    val length: Float,
    val durationUnit: DurationUnitType? = null,
)
