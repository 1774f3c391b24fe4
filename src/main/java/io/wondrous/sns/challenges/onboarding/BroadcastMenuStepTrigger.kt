/*
 * Discards its Boolean input, true or false alike, and always yields the BROADCAST_MENU step.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object BroadcastMenuStepTrigger : Function<Boolean, ChallengesOnboardingStep> {
    override fun apply(it: Boolean) = ChallengesOnboardingStep.BROADCAST_MENU
}
