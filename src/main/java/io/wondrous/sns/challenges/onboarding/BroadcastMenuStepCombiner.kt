/*
 * Takes a Unit event and an onboarding step and yields true only when that step is BROADCAST_MENU;
 * the Unit is not read.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object BroadcastMenuStepCombiner : BiFunction<Unit, ChallengesOnboardingStep, Boolean> {
    override fun apply(overflowOpened: Unit, step: ChallengesOnboardingStep) = step == ChallengesOnboardingStep.BROADCAST_MENU
}
