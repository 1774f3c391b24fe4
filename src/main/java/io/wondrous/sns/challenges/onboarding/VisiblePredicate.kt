/*
 * Lets a flag pass only when it is true; HiddenPredicate does the inverse.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate

internal object VisiblePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
