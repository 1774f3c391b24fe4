package io.wondrous.sns.nextdate

/**
 * What a next-date helper asks of the broadcast screen that hosts it (written from its callers,
 * BaseNextDateHelper and StreamerNextDateHelper).
 */
interface NextDateListener {

    /** The current user's stream client id, compared with the contestant's. */
    fun getUserId(): Int

    /** The chat participant id of the user with this parse user id, for reporting a contestant. */
    fun getChatParticipantId(parseUserId: String): String

    fun onNextDateGameActivated(isActivated: Boolean)

    /** The game switched between next date and blind date. */
    fun onNextDateGameModeChanged()

    fun onQueueUpdated(queueCount: Int?)

    fun onDateNightStateChanged(isDateNight: Boolean)
}
