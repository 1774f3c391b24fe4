/*
 * Serializable chapter record; id and name become null when absent.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingChapterDto(
    val id: Int? = null,
    val name: String? = null
)
