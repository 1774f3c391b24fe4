package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

/**
 * Passes only states of the Waiting kind and filters out the rest.
 */
object WaitingStatePredicate : Predicate<NextGuestState> {
    override fun test(it: NextGuestState) = it is NextGuestState.Waiting
}
