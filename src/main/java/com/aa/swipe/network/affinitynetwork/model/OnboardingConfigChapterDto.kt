/*
 * Serializable chapter entry whose id and name may both be missing, defaulting to null.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingConfigChapterDto (
    val id: Int? = null,
    val name: String? = null,
)
