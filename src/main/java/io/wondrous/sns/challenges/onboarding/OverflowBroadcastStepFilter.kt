/*
 * An RxJava predicate over onboarding steps that passes only BROADCAST_MENU; every other step,
 * including OVERFLOW_MENU, is filtered out.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal class OverflowBroadcastStepFilter<T> : Predicate<ChallengesOnboardingStep> {

    override fun test(it: ChallengesOnboardingStep): Boolean {
        return it == ChallengesOnboardingStep.BROADCAST_MENU
    }

    companion object {
        val instance = OverflowBroadcastStepFilter<Any>()
    }
}
