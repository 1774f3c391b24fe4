/*
 * Passes queue counts above zero; for example 1 passes, while 0 or -1 fail.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelPositiveQueueCountPredicate : Predicate<Int> {

    override fun test(it: Int) = it > 0

}
