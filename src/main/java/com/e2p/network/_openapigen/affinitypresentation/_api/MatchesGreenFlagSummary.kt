/*
 * Carries two required integer counts that are read from and written to JSON under their property
 * names.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither count has a default, so decoding input that lacks either key fails.
 */
@Serializable

data class MatchesGreenFlagSummary @JvmOverloads constructor (

    @SerialName(value = "nearbyCount")
    val nearbyCount: kotlin.Int,

    @SerialName(value = "selfieVerifiedCount")
    val selfieVerifiedCount: kotlin.Int
)
