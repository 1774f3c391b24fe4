/*
 * Passes only a ContestantInBox state whose isCurrentUser flag is true, so every other state type
 * fails the test.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal object LiveNextGuestViewModelContestantFaceObscuredPredicate : Predicate<NextGuestState> {

    override fun test(it: NextGuestState) = it is NextGuestState.ContestantInBox && it.isCurrentUser

}
