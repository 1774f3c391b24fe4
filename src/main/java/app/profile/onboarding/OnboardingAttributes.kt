/*
 * Holds the display settings of one onboarding step: its progress, texts, visibility flags,
 * skippability and chapter label. The defaults describe a skippable step with zero progress.
 */
package app.profile.onboarding

import androidx.compose.runtime.Stable

@Stable
data class OnboardingAttributes(
    val progress: Float = 0.0f,
    val title: String? = null,
    val subTitle: String? = null,
    val ctaText: String? = null,
    val visibleOnProfile: Boolean? = null,
    val isVisibleOnProfileEditable: Boolean? = null,
    val isSkippable: Boolean = true,
    val isFutureBoarding: Boolean = false,
    val chapterLabel: String? = null
)
