/*
 * Decoded profile-completion payload made of two info blocks and a step list.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCompletionDto(
    val interstitial: ProfileCompletionInfoDto? = null,
    val banner: ProfileCompletionInfoDto? = null,
    val steps: List<ProfileCompletionStepDto>? = null,
)
