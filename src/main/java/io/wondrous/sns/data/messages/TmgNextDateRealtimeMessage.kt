package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * Base of the next date game's realtime messages, as TmgNextGuestRealtimeMessage is for next
 * guest: the game id, the type and the action for clients that don't support it come with the
 * message; the application is always nextDate.
 */
abstract class TmgNextDateRealtimeMessage : TmgGenericRealTimeMessage {

    @SerializedName("type")
    private var internalType: MessageType? = null

    @SerializedName("incompatibleAction")
    private var internalIncompatibleAction: UnsupportedFeatureAction? = null

    @SerializedName("gameId")
    private var internalGameId = ""

    override val application: String get() = "nextDate"

    override val type: MessageType get() = internalType ?: MessageType.UNKNOWN

    override val incompatibleAction: UnsupportedFeatureAction
        get() = internalIncompatibleAction ?: UnsupportedFeatureAction.IGNORE

    val gameId: String get() = internalGameId
}
