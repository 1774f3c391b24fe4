/*
 * Maps each onboarding step to true only when it is BROADCAST_MENU, and false otherwise.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object BroadcastMenuStepCheck : Function<ChallengesOnboardingStep, Boolean> {
    override fun apply(it: ChallengesOnboardingStep) = it == ChallengesOnboardingStep.BROADCAST_MENU
}
