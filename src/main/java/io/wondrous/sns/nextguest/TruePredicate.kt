/*
 * Passes only true values, so a stream keeps its true items.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

object TruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
