/*
 * Wraps the two photos with unlock and participant flags; participant defaults to false.
 */
package io.wondrous.sns.data.model

data class SnsNextDateAcceptedDate(
    val users: SnsNextDateAcceptedDateUsers,
    val isDateNightUnlocked: Boolean,
    val isDateParticipant: Boolean = false
)
