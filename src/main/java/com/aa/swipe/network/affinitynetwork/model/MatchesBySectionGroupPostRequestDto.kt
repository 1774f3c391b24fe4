/*
 * Serializable request body mapping each section key to its own page request.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

/**
 * Selfie verification status defaults to true; message preview stays null unless set.
 */
@Serializable
data class MatchesBySectionGroupPostRequestDto(
    val includeSections: Map<String, SectionGroupPageRequestDto>,
    val includeSelfieVerificationStatus: Boolean = true,
    val enableMessagePreview: Boolean? = null,
)
