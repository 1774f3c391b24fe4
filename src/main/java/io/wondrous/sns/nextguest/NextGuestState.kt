/*
 * Models the stages of a next-guest game as a closed set of states. Matching on the type covers
 * every case, and each data class carries the id of the game it belongs to.
 */
package io.wondrous.sns.nextguest

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData

sealed class NextGuestState {

    /**
     * Stays null for Unknown and GameEnded, while every data class overrides it with a non-null
     * id.
     */
    open val gameId: String? = null

    object Unknown : NextGuestState()

    object GameEnded : NextGuestState()

    data class Waiting(
        override val gameId: String,
    ) : NextGuestState()

    data class Loading(
        override val gameId: String,
        val contestantData: NextGuestContestantData,
        val loadingTimeout: Int,
        val isCurrentUser: Boolean = false,
    ) : NextGuestState()

    data class ContestantInBox(
        override val gameId: String,
        val contestantData: NextGuestContestantData,
        val isCurrentUser: Boolean = false,
    ) : NextGuestState()

    /**
     * Holds the same fields as ContestantEndAnimation. The two differ only by type, so a `when` on
     * the state can tell the exit itself from the animation that follows it.
     */
    data class ContestantLeftBox(
        override val gameId: String,
        val contestantStreamClientId: Int,
        val endReason: NextDateContestantEndReason,
    ) : NextGuestState()

    data class ContestantEndAnimation(
        override val gameId: String,
        val contestantStreamClientId: Int,
        val endReason: NextDateContestantEndReason,
    ) : NextGuestState()

    /**
     * An empty companion lets extension members be declared on NextGuestState itself.
     */
    companion object
}
