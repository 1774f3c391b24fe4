/*
 * An RxJava combiner that ignores the Unit trigger and returns the paired onboarding step
 * unchanged, so each trigger emission carries that step.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal class OverflowStepSelector<T1, T2, R> : BiFunction<Unit, ChallengesOnboardingStep, ChallengesOnboardingStep> {

    override fun apply(unit: Unit, step: ChallengesOnboardingStep): ChallengesOnboardingStep {
        return step
    }

    companion object {
        val instance = OverflowStepSelector<Any, Any, Any>()
    }
}
