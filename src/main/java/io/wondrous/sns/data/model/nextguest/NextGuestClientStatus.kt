/*
 * A client's next-guest status; numberInQueue must be given, while both flags default to false.
 */
package io.wondrous.sns.data.model.nextguest

data class NextGuestClientStatus(
        val wasParticipant: Boolean = false,
        val isFavorited: Boolean = false,
        val numberInQueue: Int
)
