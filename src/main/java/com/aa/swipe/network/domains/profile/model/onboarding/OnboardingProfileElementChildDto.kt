/*
 * Serializable record of an onboarding profile element child; every field defaults to null when
 * absent from the input.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingProfileElementChildDto(
    val profileElementType: Int? = null,
    val profileAttributeId: Int? = null,
    val isSkippable: Boolean? = null,
    val childDescription: String? = null,
    val inputStepTitle: String? = null
)
