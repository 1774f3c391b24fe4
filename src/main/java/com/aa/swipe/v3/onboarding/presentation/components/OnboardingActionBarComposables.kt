package com.aa.swipe.v3.onboarding.presentation.components

import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by [OnboardingActionBar]: its default empty
 * progress slot and two sample renderings of the bar.
 */
internal object OnboardingActionBarComposables {

    /** Default progress slot of [OnboardingActionBar]; renders nothing. */
    val emptyContent: @Composable () -> Unit = {
        OnboardingActionBarEmptyContent.render()
    }

    /** Body of [emptyContent]. */
    object OnboardingActionBarEmptyContent {
        /**
         * Returns Unit and draws nothing, so by default the bar adds nothing below the CTA.
         */
        @Composable
        fun render() = Unit
    }

    /** Sample bar showing the "Visible on profile" toggle above the CTA. */
    private val subtitledContent: @Composable () -> Unit = {
        OnboardingActionBarSubtitledButton.render()
    }

    /** Body of [subtitledContent]. */
    object OnboardingActionBarSubtitledButton {
        /**
         * A non-null subtitle makes the bar show its checkbox, and subtitleVisible true shows it
         * checked.
         */
        @Composable
        fun render() = OnboardingActionBar(

            subtitle = "Visible on profile",
            subtitleVisible = true,

            ctaText = "Continue",
            onCtaClick = this::onClick,
        )

        /**
         * No-op, so tapping this sample CTA has no effect.
         */
        private fun onClick() {
        }
    }

    /** Sample bar with only the "Continue" CTA. */
    private val continueContent: @Composable () -> Unit = {
        OnboardingActionBarContinueButton.render()
    }

    /** Body of [continueContent]. */
    object OnboardingActionBarContinueButton {
        @Composable
        fun render() = OnboardingActionBar(

            ctaText = "Continue",
            onCtaClick = this::onClick,
        )

        /**
         * No-op, so tapping this sample CTA has no effect.
         */
        private fun onClick() {
        }
    }
}
