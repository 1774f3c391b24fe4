package app.events2

import androidx.compose.ui.unit.Dp

/**
 * Domain model for an event discovery tip.
 *
 * Each tip has an [id], an [illustrationResId] drawable,
 * its dimensions in [illustrationWidth] / [illustrationHeight], and a [titleRes] /
 * [descriptionRes] string resource pair for the headline and body copy.
 *
 * Optionally includes a CTA via [ctaTextRes]. A null [ctaTextRes] means the tip
 * has no CTA text. [isCtaEnabled] defaults to true.
 */
data class EventTipModel(
    val id: String,
    val illustrationResId: Int,
    val illustrationWidth: Dp,
    val illustrationHeight: Dp,
    val titleRes: Int,
    val descriptionRes: Int,
    val ctaTextRes: Int? = null,
    val isCtaEnabled: Boolean = true
)
