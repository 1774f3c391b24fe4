/*
 * An RxJava combiner that ignores its Unit trigger and reports whether the paired onboarding step
 * is either the broadcast menu or the overflow menu.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal class BroadcastModeStepCheck<T1, T2, R> : BiFunction<Unit, ChallengesOnboardingStep, Boolean> {

    override fun apply(unit: Unit, step: ChallengesOnboardingStep): Boolean {
        return step == ChallengesOnboardingStep.BROADCAST_MENU || step == ChallengesOnboardingStep.OVERFLOW_MENU
    }

    companion object {
        val instance = BroadcastModeStepCheck<Any, Any, Any>()
    }
}
