/*
 * Serializable tile with a required tileId and an optional list of core value items that defaults
 * to null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

@Serializable
data class CoreValuesTileResponseItem @JvmOverloads constructor(
    val tileId: String,
    val coreValues: List<CoreValueResponseItem>? = null
)
