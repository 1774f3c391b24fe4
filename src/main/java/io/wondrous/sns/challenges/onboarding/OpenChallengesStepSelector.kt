/*
 * On each Unit open event, passes the paired onboarding step through unchanged; the event's value
 * is never read.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object OpenChallengesStepSelector : BiFunction<Unit, ChallengesOnboardingStep, ChallengesOnboardingStep> {
    override fun apply(opened: Unit, step: ChallengesOnboardingStep) = step
}
