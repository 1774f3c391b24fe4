/*
 * Describes a serializable condition tree: each node can nest further conditions in its or and and
 * lists, alongside nullable integer values.
 */
package com.aa.swipe.v3.interstitial.data.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the serialized input decode as null
 * instead of failing.
 */
@Serializable
data class ClientConditionsDto(
    val or: List<ClientConditionsDto>? = null,
    val and: List<ClientConditionsDto>? = null,
    val position: Int? = null,
    val noVotes: Int? = null,
    val yesVotes: Int? = null,
    val freeYesVotes: Int? = null,
    val paidYesVotes: Int? = null,
    val likesPlusVotes: Int? = null,
    val interval: Int? = null,
    val max: Int? = null,
    val startPosition: Int? = null,
    val strikesRemaining: Int? = null,
)
