/*
 * Maps a step to true when it is OVERFLOW_MENU and false otherwise. It yields a value for every
 * step rather than acting as a Predicate.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object OverflowMenuStepCheck : Function<ChallengesOnboardingStep, Boolean> {
    override fun apply(it: ChallengesOnboardingStep) = it == ChallengesOnboardingStep.OVERFLOW_MENU
}
