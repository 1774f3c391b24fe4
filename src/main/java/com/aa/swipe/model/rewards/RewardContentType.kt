/*
 * Serializable record with nullable eligibility flag, count and reason; missing fields default to
 * false, zero and null.
 */
package com.aa.swipe.model.rewards

import kotlinx.serialization.Serializable

@Serializable
data class RewardContentType(
    val eligible: Boolean? = false,
    val count: Int? = 0,
    val reason: String? = null
)
