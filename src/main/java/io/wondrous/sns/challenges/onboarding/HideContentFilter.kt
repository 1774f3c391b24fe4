/*
 * An RxJava predicate that lets true values through and drops false ones.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate

internal class HideContentFilter<T> : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean {
        return it
    }

    companion object {
        val instance = HideContentFilter<Any>()
    }
}
