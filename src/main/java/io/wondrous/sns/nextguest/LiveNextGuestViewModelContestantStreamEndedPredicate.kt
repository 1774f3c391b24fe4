package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate

internal class LiveNextGuestViewModelContestantStreamEndedPredicate(
    private val box: NextGuestState.ContestantInBox
) : Predicate<NextGuestState> {

    /**
     * Example: an end animation fails, a box with the same userNetworkId fails, a box with another
     * id passes, and any other state passes.
     */
    override fun test(it: NextGuestState): Boolean {
        // Passes states that no longer show this contestant, including a box holding another one.
        val isEndAnimation = it is NextGuestState.ContestantEndAnimation || it is NextGuestState.ContestantInBox
        val isSameContestant = it is NextGuestState.ContestantInBox &&
            it.contestantData.userNetworkId != box.contestantData.userNetworkId
        return !isEndAnimation || isSameContestant
    }

}
