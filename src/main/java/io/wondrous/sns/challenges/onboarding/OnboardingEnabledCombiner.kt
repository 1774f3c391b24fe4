/*
 * Yields true only when onboarding is not complete, is ready and is enabled.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function3

internal object OnboardingEnabledCombiner : Function3<Boolean, Boolean, Boolean, Boolean> {
    override fun apply(complete: Boolean, ready: Boolean, enabled: Boolean): Boolean {
        return !complete && ready && enabled
    }
}
