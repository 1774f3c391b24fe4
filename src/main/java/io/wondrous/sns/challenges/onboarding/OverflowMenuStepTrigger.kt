/*
 * Whatever Boolean arrives, true or false, it is mapped to the OVERFLOW_MENU step.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object OverflowMenuStepTrigger : Function<Boolean, ChallengesOnboardingStep> {
    override fun apply(it: Boolean) = ChallengesOnboardingStep.OVERFLOW_MENU
}
