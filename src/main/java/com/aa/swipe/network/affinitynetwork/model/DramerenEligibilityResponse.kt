/*
 * Models an eligibility reply; every field has a default, so missing keys decode as inactive, not
 * eligible, without details and with no criteria.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class DramerenEligibilityResponse(
    val active: Boolean = false,
    val eligibleToOptIn: Boolean = false,
    val strikeDetails: DramerenStrikeDetails? = null,
    val cooldownDetails: DramerenCooldownDetails? = null,
    val criteria: List<DramerenCriteriaResponse> = emptyList(),
)
