/*
 * Lets a visibility flag pass only when it is false.
 */
package io.wondrous.sns.challenges.onboarding

import io.reactivex.functions.Predicate

internal object HiddenPredicate : Predicate<Boolean> {
    override fun test(visible: Boolean) = !visible
}
