/*
 * Serializable type-safe navigation route for the guidelines screen, carrying a CTA visibility
 * flag.
 */
package com.aa.swipe.evvetra.feature.presentation.guidelines

import kotlinx.serialization.Serializable

@Serializable
data class EvveTraGuidelinesRoute(
    val ctaVisible: Boolean = true,
)
