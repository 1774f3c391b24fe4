/*
 * Three states of the seeking screen that differ only in the gender they can hold.
 */
package com.aa.swipe.captureseeking.model

import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

/** Every state carries the gender sought so far (none at first) and the two copy switches. */
sealed class CaptureSeekingState(
    val selectedSeekGender: Gender?,
    val isSensitiveDataEnabled: Boolean,
    val isOnboardingTextEnabled: Boolean,
) : MviState() {
    /**
     * The gender is always null here: nothing is sought yet.
     */
    class Default(isSensitiveDataEnabled: Boolean, isOnboardingTextEnabled: Boolean) :
        CaptureSeekingState(null, isSensitiveDataEnabled, isOnboardingTextEnabled)

    /**
     * Takes a non-null gender, so this state always holds one.
     */
    class GenderSelected(gender: Gender, isSensitiveDataEnabled: Boolean, isOnboardingTextEnabled: Boolean) :
        CaptureSeekingState(gender, isSensitiveDataEnabled, isOnboardingTextEnabled)

    /**
     * Takes a nullable gender, so Success can be built with none picked.
     */
    class Success(gender: Gender?, isSensitiveDataEnabled: Boolean, isOnboardingTextEnabled: Boolean) :
        CaptureSeekingState(gender, isSensitiveDataEnabled, isOnboardingTextEnabled)
}
