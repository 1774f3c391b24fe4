/*
 * Holds a decoded onboarding-configuration response of two optional lists, chapters and steps,
 * mapped from JSON keys by kotlinx.serialization.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to null, so a payload missing either key still decodes and callers must
 * handle null.
 */
@Serializable
data class ProfileOnboardingConfigOnboardingConfigGetResponse @JvmOverloads constructor(
    @SerialName("chapters")
    val chapters: List<ProfileOnboardingConfigOnboardingChapterGetResponse>? = null,

    @SerialName("steps")
    val steps: List<ProfileOnboardingConfigOnboardingStepGetResponse>? = null
)
