/*
 * Serializable wrapper whose optional details list is null, not empty, when absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class ProfileInteraction(
    public val details: List<ProfileInteractionDetail>? = null,
)
