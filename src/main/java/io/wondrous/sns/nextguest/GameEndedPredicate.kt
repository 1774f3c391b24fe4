/*
 * Passes only states of the GameEnded kind and filters out the rest.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

object GameEndedPredicate : Predicate<NextGuestState> {
    override fun test(it: NextGuestState) = it is NextGuestState.GameEnded
}
