/*
 * Maps each Unit emission to false; the single companion instance is shared because it holds no
 * state.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function

internal class OnboardingEnabledFalse<T, R> : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        return false
    }

    companion object {
        val instance = OnboardingEnabledFalse<Any, Any>()
    }
}
