package com.aa.swipe.network.domains.profile.dto

import kotlinx.serialization.Serializable

/**
 * The profile quality check's answer: the profile completion section (its interstitial info and
 * steps), absent when the API sends none.
 */
@Serializable
data class ProfileQualityDto(
    val profileCompletion: ProfileQualitySectionDto? = null,
)
