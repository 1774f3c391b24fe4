package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Function

/**
 * Maps any incoming item to [Unit].
 */
class ClaimedOnboardingToUnit<T : Any, R> : Function<T, Unit> {

    /**
     * Empty body with an implicit Unit return, so every item becomes Unit.
     */
    override fun apply(t: T) {
        // NOOP
    }

    companion object {
        val instance = ClaimedOnboardingToUnit<Any, Any>()
    }
}
