/*
 * Describes one selectable onboarding answer with optional text, value and icon.
 */
package app.profile.onboarding

import androidx.compose.runtime.Stable

@Stable
data class OnboardingOption(
    val text: String?,
    val value: Int?,
    val icon: String? = null,
    val isSelected: Boolean = false,
)
