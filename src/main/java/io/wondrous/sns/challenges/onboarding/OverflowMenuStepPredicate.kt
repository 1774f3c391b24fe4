/*
 * Predicate form of the OVERFLOW_MENU check: it is true only for that step and false for all
 * others.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object OverflowMenuStepPredicate : Predicate<ChallengesOnboardingStep> {
    override fun test(it: ChallengesOnboardingStep) = it == ChallengesOnboardingStep.OVERFLOW_MENU
}
