/*
 * Serializable challenge display text, image URL and positive, negative and alternate button
 * labels; every field is nullable, so any may hold null.
 */
package com.aa.swipe.network.domains.streaks.model

import kotlinx.serialization.Serializable

@Serializable
data class ChallengeContent(
    val contentType: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val ctaPositiveText: String?,
    val ctaNegativeText: String?,
    val ctaAlternatePositiveText: String?,
    val ctaAlternateNegativeText: String?,
)
