/*
 * Holds one onboarding profile element, with optional child entries, as a kotlinx-serializable
 * data class.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so decoding still succeeds when any key is missing from the
 * input.
 */
@Serializable
data class OnboardingProfileElementDto(
    val profileElementType: Int? = null,
    val profileAttributeId: Int? = null,
    val isSkippable: Boolean? = null,
    val children: List<OnboardingProfileElementChildDto>? = null,
    val headline: String? = null,
    val ctaText: String? = null,
    val sentenceId: Int? = null
)
