/*
 * Maps a state to true only when it is a ContestantEndAnimation, and to false otherwise.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

internal object LiveNextGuestViewModelIsEndAnimationMapper : Function<NextGuestState, Boolean> {

    override fun apply(it: NextGuestState) = it is NextGuestState.ContestantEndAnimation

}
