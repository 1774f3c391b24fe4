/*
 * Serializable record pairing a required integer id with an optional name that defaults to null.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class GroupIdentifierDisplayItem @JvmOverloads constructor(
    val name: String? = null,
    val id: Int,
)
