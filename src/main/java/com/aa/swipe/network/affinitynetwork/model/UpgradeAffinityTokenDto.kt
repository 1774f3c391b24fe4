/*
 * Serializable wrapper for one required token string; decoding fails when that key is absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeAffinityTokenDto(
    val affinityAuthToken: String,
)
