/*
 * Maps each Unit emission to true, shared through one stateless companion instance for RxJava map
 * calls.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function

internal class ChallengesClaimEnabledTrue<T, R> : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        return true
    }

    companion object {
        val instance = ChallengesClaimEnabledTrue<Any, Any>()
    }
}
