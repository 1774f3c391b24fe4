/*
 * Emits the given onboarding step unchanged each time a Unit reveal event arrives; the event value
 * goes unused.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object RevealOverlayStepSelector : BiFunction<Unit, ChallengesOnboardingStep, ChallengesOnboardingStep> {
    override fun apply(revealed: Unit, step: ChallengesOnboardingStep) = step
}
