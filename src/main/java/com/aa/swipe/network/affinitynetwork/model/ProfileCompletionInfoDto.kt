/*
 * Flags and name for one completion prompt; a missing key decodes as null, which is distinct from
 * false.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCompletionInfoDto(
    val eligible: Boolean? = null,
    val isSkippable: Boolean? = null,
    val interstitialName: String? = null,
)
