/*
 * Turns each Unit event into the CHALLENGE step, since the event carries no data.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object ChallengeStepTrigger : Function<Unit, ChallengesOnboardingStep> {
    override fun apply(it: Unit) = ChallengesOnboardingStep.CHALLENGE
}
