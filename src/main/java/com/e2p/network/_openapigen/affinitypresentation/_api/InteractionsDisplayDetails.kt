/*
 * Wraps a list of interaction details; an absent key decodes to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class InteractionsDisplayDetails @JvmOverloads constructor(
    val details: List<InteractionDetail>? = null,
)
