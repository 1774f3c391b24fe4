/*
 * A singleton RxJava predicate that passes through only true booleans and drops every false
 * emission.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate

internal class BroadcastModeChangedFilter<T> : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return it
    }

    companion object {
        val instance = BroadcastModeChangedFilter<Any>()
    }
}
