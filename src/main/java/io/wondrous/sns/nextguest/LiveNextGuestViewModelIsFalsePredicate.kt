/*
 * Inverts a Boolean, so only false values pass a filter step.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelIsFalsePredicate : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean = !it

}
