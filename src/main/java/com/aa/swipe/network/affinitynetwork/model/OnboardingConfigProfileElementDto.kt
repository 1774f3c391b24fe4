/*
 * Describes one onboarding profile element for kotlinx.serialization, with every field nullable
 * and defaulting to null so that missing keys still decode.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

/**
 * Children nest a second DTO type, which must also be serializable for this class to compile.
 */
@Serializable
data class OnboardingConfigProfileElementDto(
    val profileElementType: Int? = null,
    val profileAttributeId: Int? = null,
    val isSkippable: Boolean? = null,
    val children: List<OnboardingConfigProfileElementChildDto>? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val sentenceId: Int? = null
)
