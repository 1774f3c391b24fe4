/*
 * Display content for one challenge: title, subtitle, an image URL, and positive, negative and
 * alternate button labels.
 */
package com.e2p.network._openapigen.streaks._api

import kotlinx.serialization.Serializable

/**
 * Every field is an optional String; contentType is kept as raw text rather than an enum.
 */
@Serializable
data class ChallengeContent @JvmOverloads constructor(
    val contentType: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null,
    val ctaPositiveText: String? = null,
    val ctaNegativeText: String? = null,
    val ctaAlternatePositiveText: String? = null,
    val ctaAlternateNegativeText: String? = null,
)
