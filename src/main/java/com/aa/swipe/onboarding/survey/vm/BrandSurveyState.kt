/*
 * States of the brand survey step. Each state passes its two font flags straight to the base
 * constructor, so the flags can be read from any state. Only SurveyLoaded carries more, the
 * answers to list.
 */
package com.aa.swipe.onboarding.survey.vm

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.onboarding.model.SurveyAnswer

/** The brand survey step's states; each carries the onboarding font flags the view model reads. */
sealed class BrandSurveyState(
    val onboardingFontUpdatesEnabled: Boolean,
    val onboardingFontSizeUpdatesEnabled: Boolean,
) : MviState() {
    /**
     * The subclasses are plain classes, so two states with equal flags are still not equal.
     */
    class Default(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class Loading(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class SurveyLoaded(val answers: List<SurveyAnswer>, fontUpdates: Boolean, fontSizeUpdates: Boolean) :
        BrandSurveyState(fontUpdates, fontSizeUpdates)

    class SurveyCompleted(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class Disabled(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    /**
     * Disabled and Enabled hold nothing beyond the flags, so only the type tells them apart.
     */
    class Enabled(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class Error(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class InputError(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)

    class Processing(fontUpdates: Boolean, fontSizeUpdates: Boolean) : BrandSurveyState(fontUpdates, fontSizeUpdates)
}
