/*
 * Returns the isEnabled observable source of each preferences object, so a flatMap using it emits
 * whatever booleans that source produces.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingPreferences

internal class OnboardingEnabledFlatMap<T, R> : Function<ChallengesOnboardingPreferences, ObservableSource<out Boolean>> {

    override fun apply(it: ChallengesOnboardingPreferences): ObservableSource<out Boolean> {
        return it.isEnabled
    }

    companion object {
        val instance = OnboardingEnabledFlatMap<Any, Any>()
    }
}
