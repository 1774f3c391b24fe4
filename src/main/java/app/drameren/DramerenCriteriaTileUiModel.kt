/*
 * Holds the display data for one criterion tile as an immutable value.
 */
package app.drameren

import drameren.DramerenCriteria

/**
 * The three selfie flags default to false and ctaText to null, so callers set only what applies.
 */
data class DramerenCriteriaTileUiModel(
    val defaultTileIcon: Int,
    val criterion: DramerenCriteria,
    val title: String,
    val description: String,
    val isMet: Boolean,
    val isSelfieVerificationFailed: Boolean = false,
    val isSelfieCaptureRetriable: Boolean = false,
    val isSelfieVerificationPending: Boolean = false,
    val ctaText: String? = null,
)
