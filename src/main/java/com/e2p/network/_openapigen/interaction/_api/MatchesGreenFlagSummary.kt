/*
 * Serializable summary of two required integer counts: nearby and selfie-verified.
 */
package com.e2p.network._openapigen.interaction._api

import kotlinx.serialization.Serializable

@Serializable
data class MatchesGreenFlagSummary @JvmOverloads constructor (
    val nearbyCount: Int,
    val selfieVerifiedCount: Int
)
