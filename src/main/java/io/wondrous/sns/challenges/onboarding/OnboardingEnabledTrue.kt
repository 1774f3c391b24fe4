/*
 * Maps every boolean to true, ignoring its value, so both true and false inputs yield true.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function

internal class OnboardingEnabledTrue<T, R> : Function<Boolean, Boolean> {

    override fun apply(it: Boolean): Boolean {
        return true
    }

    companion object {
        val instance = OnboardingEnabledTrue<Any, Any>()
    }
}
