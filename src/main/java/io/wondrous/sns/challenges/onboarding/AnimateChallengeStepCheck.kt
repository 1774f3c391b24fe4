package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

/**
 * Returns whether the current step is the challenge step, which is the one to animate.
 */
internal class AnimateChallengeStepCheck<T1, T2,R> : BiFunction<Unit, ChallengesOnboardingStep, Boolean> {

    /**
     * The Unit argument is ignored, so only the step decides the result.
     */
    override fun apply(unit: Unit, step: ChallengesOnboardingStep): Boolean {
        return step == ChallengesOnboardingStep.CHALLENGE
    }

    companion object {
        val instance = AnimateChallengeStepCheck<Any, Any, Any>()
    }
}
