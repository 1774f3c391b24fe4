/*
 * Serializable wrapper whose profileCompletion decodes as null when that key is absent.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileQualityCheckResponseDto(
    val profileCompletion: ProfileCompletionDto? = null,
)
