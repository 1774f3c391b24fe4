/*
 * Carries nine optional integer fields, such as vote tallies and positions, serialized with
 * kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON lacking any of these keys still decodes.
 */
@Serializable
data class ClientConditionResponse @JvmOverloads constructor(
    val position: Int? = null,
    val yesVotes: Int? = null,
    val freeYesVotes: Int? = null,
    val paidYesVotes: Int? = null,
    val likesPlusVotes: Int? = null,
    val noVotes: Int? = null,
    val interval: Int? = null,
    val max: Int? = null,
    val startPosition: Int? = null,
)
