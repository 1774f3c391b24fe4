/*
 * Serializable holder of two integer counts, both required because neither has a default.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class MatchesGreenFlagSummary @JvmOverloads constructor(
    val nearbyCount: Int,
    val selfieVerifiedCount: Int,
)
