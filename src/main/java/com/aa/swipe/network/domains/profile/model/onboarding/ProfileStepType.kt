/*
 * Maps integer step type codes, starting at 1, to onboarding step kinds. fromValue returns null
 * for 0, null or any unmapped code, which makes toOnboardingStep log and skip that step.
 */
package com.aa.swipe.network.domains.profile.model.onboarding

import androidx.annotation.Keep

@Keep
enum class ProfileStepType(val value: Int) {
    Transition(1),
    ProfileElement(2),
    Survey(3),
    Location(4),
    CMP(5),
    PushNotifications(6),
    PostOnboardingSell(7),
    FaceCheck(8),
    EmailVerification(9);

    companion object {
        private val map = entries.associateBy { it.value }

        @JvmStatic
        fun fromValue(value: Int?): ProfileStepType? = map[value]
    }
}
