/*
 * Reads only the onboardingEnabled value from the challenges config.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function
import io.wondrous.sns.data.config.ChallengesConfig

internal object OnboardingEnabledMapper : Function<ChallengesConfig, Boolean> {
    override fun apply(it: ChallengesConfig) = it.onboardingEnabled
}
