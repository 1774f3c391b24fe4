package io.wondrous.sns.nextdate

import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature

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

    /** The broadcaster's network user id, null while unknown. */
    fun getBroadcasterNetworkUserId(): String?

    /** Dims the chat while the streamer's prompts show (0.5) and restores it (1). */
    fun setBroadcastChatAlpha(alpha: Float)

    fun hideNextDateContestantDateLoading()

    fun hideNextDateContestantNextLoading()

    fun onNextDateFeatureUpdated(feature: SnsNextDateFeature)

    fun onChangeActiveGameContestantConnection(contestantData: SnsNextDateContestantData?)

    /** The success-date animation has finished. */
    fun onNextDateSuccessDate()

    /** The blind date's blur on the contestant's video (0 for none). */
    fun setBlindDateBlurRadius(radius: Int)

    /** Whether the viewer may join the game now. */
    fun setNextDateUserCanJoinGame(canJoin: Boolean)

    /** The engine found (or lost) the viewer's face; the blur to obscure it with otherwise. */
    fun onFaceDetection(isFaceDetected: Boolean, faceObscureValue: Int)

    /** The current user stops sending their video as the contestant. */
    fun stopProvidingNextGameContestantVideo()

    /** Whether swiping to another broadcast is allowed (not while waiting in line). */
    fun setBroadcastSwipeEnabled(enabled: Boolean)
}
