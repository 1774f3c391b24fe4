package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A profile quality section, containing its interstitial info and a list of steps
 */
@Serializable
data class ProfileQualitySectionDto(
    @SerialName("interstitial")
    val info: ProfileQualitySectionInfoDto? = null,
    val steps: List<ProfileQualityStepDto>? = null,
) {
    /**
     * Empty companion lets extension functions be declared as ProfileQualitySectionDto.Companion
     * members elsewhere.
     */
    companion object
}
