/*
 * Joins an anchor rectangle and its Boolean flag, already paired, with the onboarding step into
 * one Triple, keeping that order.
 */
package io.wondrous.sns.challenges.onboarding

import android.graphics.RectF
import io.reactivex.functions.BiFunction
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingStep

internal object AnchorStepTriplet : BiFunction<Pair<RectF, Boolean>, ChallengesOnboardingStep, Triple<RectF, Boolean, ChallengesOnboardingStep>> {
    override fun apply(pair: Pair<RectF, Boolean>, step: ChallengesOnboardingStep) = Triple(pair.first, pair.second, step)
}
