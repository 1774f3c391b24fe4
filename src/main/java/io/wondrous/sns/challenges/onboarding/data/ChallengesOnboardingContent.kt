/*
 * Holds one onboarding screen's title and subtitle string resources, arrow and overlay flags, and
 * an optional point.
 */
package io.wondrous.sns.challenges.onboarding.data

import android.graphics.Point

import androidx.annotation.StringRes

internal data class ChallengesOnboardingContent(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val isArrowVisible: Boolean,
    val isOverlayShown: Boolean,
    val revealLocation: Point? = null
)
