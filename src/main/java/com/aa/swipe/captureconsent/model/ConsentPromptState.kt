/*
 * Defines the consent prompt's screen states, each setting whether the loading view or the content
 * view is shown and carrying the font-size, font-case and reject-all flags.
 */
package com.aa.swipe.captureconsent.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Both visibility fields hold View constants, and each subclass sets them as opposites, so exactly
 * one of loading and content is visible.
 */
sealed class ConsentPromptState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val onboardingFontSizeUpdatesEnabled: Boolean = false,
    val onboardingFontCaseUpdatesEnabled: Boolean = false,
    val showRejectAll: Boolean = false,
) : MviState() {
    class Loading(
        onboardingFontSizeUpdatesEnabled: Boolean,
        onboardingFontCaseUpdatesEnabled: Boolean,
        showRejectAll: Boolean = false,
    ) : ConsentPromptState(
            View.VISIBLE,
            View.GONE,
            onboardingFontSizeUpdatesEnabled,
            onboardingFontCaseUpdatesEnabled,
            showRejectAll = showRejectAll,
        )

    class ConsentLoaded(
        onboardingFontSizeUpdatesEnabled: Boolean,
        onboardingFontCaseUpdatesEnabled: Boolean,
        showRejectAll: Boolean = false,
    ) : ConsentPromptState(
            View.GONE,
            View.VISIBLE,
            onboardingFontSizeUpdatesEnabled,
            onboardingFontCaseUpdatesEnabled,
            showRejectAll = showRejectAll,
        )
}
