package com.aa.swipe.capturerelationship.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState

/**
 * Each subtype fixes what the relationship screen shows: the spinner while the options load or the
 * choice is saved, the options and the continue button once they are loaded (enabled once one is
 * checked).
 */
sealed class CaptureRelationshipState(
    val loadingVisibility: Int,
    val contentVisibility: Int,
    val continueVisibility: Int,
    val continueEnabled: Boolean,
    val onboardingFontUpdatesEnabled: Boolean,
) : MviState() {
    class Loading(onboardingFontUpdatesEnabled: Boolean) :
        CaptureRelationshipState(View.VISIBLE, View.GONE, View.GONE, false, onboardingFontUpdatesEnabled)

    class RelationshipOptionsLoaded(continueEnabled: Boolean, onboardingFontUpdatesEnabled: Boolean) :
        CaptureRelationshipState(View.GONE, View.VISIBLE, View.VISIBLE, continueEnabled, onboardingFontUpdatesEnabled)

    class SavingRelationshipStatus(onboardingFontUpdatesEnabled: Boolean) :
        CaptureRelationshipState(View.VISIBLE, View.VISIBLE, View.VISIBLE, false, onboardingFontUpdatesEnabled)

    class Success(onboardingFontUpdatesEnabled: Boolean) :
        CaptureRelationshipState(View.GONE, View.VISIBLE, View.VISIBLE, false, onboardingFontUpdatesEnabled)

    class Skip(onboardingFontUpdatesEnabled: Boolean) :
        CaptureRelationshipState(View.GONE, View.VISIBLE, View.VISIBLE, false, onboardingFontUpdatesEnabled)
}
