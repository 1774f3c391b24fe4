/*
 * Calls markChallengeClaimed(true) on each preferences object it receives, inside an RxJava
 * function whose result is always Unit.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.challenges.onboarding.data.ChallengesOnboardingPreferences

internal class MarkChallengeClaimed<T, R> : Function<ChallengesOnboardingPreferences, Unit> {

    override fun apply(it: ChallengesOnboardingPreferences) {
        it.markChallengeClaimed(true)
    }

    companion object {
        val instance = MarkChallengeClaimed<Any, Any>()
    }
}
