/*
 * Ignores the Boolean it receives, whatever its value, and yields ONBOARDING_CHALLENGE_CLAIMED
 * every time.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object ClaimedStepTrigger : Function<Boolean, ChallengesOnboardingStep> {
    override fun apply(it: Boolean) = ChallengesOnboardingStep.ONBOARDING_CHALLENGE_CLAIMED
}
