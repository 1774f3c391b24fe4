/*
 * Closed set of viewer join states; only InQueue carries data, the viewer's queue position.
 */
package io.wondrous.sns.nextguest

sealed class NextGuestJoinState {
    object CanJoin: NextGuestJoinState()
    object Gone: NextGuestJoinState()
    object WasParticipant: NextGuestJoinState()
    object StreamingNow: NextGuestJoinState()
    data class InQueue(val position: Int) : NextGuestJoinState()
}
