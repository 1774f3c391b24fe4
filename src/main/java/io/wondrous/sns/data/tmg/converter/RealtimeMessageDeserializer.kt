package io.wondrous.sns.data.tmg.converter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.wondrous.sns.data.messages.TmgBattleBroadcastMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeCancelledMessage
import io.wondrous.sns.data.messages.TmgBattleChallengeMessage
import io.wondrous.sns.data.messages.TmgBattleCreatedMessage
import io.wondrous.sns.data.messages.TmgBattleEndMessage
import io.wondrous.sns.data.messages.TmgBattleStartMessage
import io.wondrous.sns.data.messages.TmgBattleStatusMessage
import io.wondrous.sns.data.messages.TmgBattleTopFansListMessage
import io.wondrous.sns.data.messages.TmgBattleVoteMessage
import io.wondrous.sns.data.messages.TmgBattlesRematchMessage
import io.wondrous.sns.data.messages.TmgChallengeCompletedMessage
import io.wondrous.sns.data.messages.TmgChallengesProgressChangedMessage
import io.wondrous.sns.data.messages.TmgCustomizableGiftMessageResponse
import io.wondrous.sns.data.messages.TmgErrorMessage
import io.wondrous.sns.data.messages.TmgFeatureMessage
import io.wondrous.sns.data.messages.TmgGenericRealTimeMessage
import io.wondrous.sns.data.messages.TmgGoalUpdateMessage
import io.wondrous.sns.data.messages.TmgGuestSettingsChangedMessage
import io.wondrous.sns.data.messages.TmgInventoryChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsStreamerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerBoostActivatedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerLevelChangedMessage
import io.wondrous.sns.data.messages.TmgLevelsViewerPointsChangedMessage
import io.wondrous.sns.data.messages.TmgPollUpdateMessage
import io.wondrous.sns.data.messages.TmgPromotionsLiveBonusMessage
import io.wondrous.sns.data.messages.TmgRealtimeSharedChatMessage
import io.wondrous.sns.data.messages.TmgSpecialOfferMessage
import io.wondrous.sns.data.messages.TmgUnknownMessage
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import io.wondrous.sns.data.messages.TmgVideoCallDataMessage
import io.wondrous.sns.data.messages.TmgVideoCallGiftMessage
import io.wondrous.sns.data.messages.TmgVideoCallLeaveMessage
import io.wondrous.sns.data.realtime.MessageType
import java.lang.reflect.Type

/**
 * Custom [JsonDeserializer] for realtime messages.
 *
 * will inspect JsonObject and based on type determine what the contract is
 */
class RealtimeMessageDeserializer : JsonDeserializer<TmgGenericRealTimeMessage> {
    /**
     * Reads the "type" field, maps it to a MessageType and hands the whole object to
     * deserializeMessage, which picks the concrete class; the type lookup runs outside that
     * method's try block, so failures here reach Gson's caller as exceptions rather than as a
     * TmgErrorMessage.
     */
    override fun deserialize(element: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TmgGenericRealTimeMessage {
        // Gson's asJsonObject throws IllegalStateException when the element is an array, primitive
        // or JSON null, so only object payloads get past this line.
        val jsonObject = element.asJsonObject
        // get returns null when the key is absent, and calling asString on that null in the next
        // line throws before any branch is chosen.
        val typeElement = jsonObject.get("type")
        // Whatever MessageType fromApiValue returns is matched below; a value that no branch lists
        // falls through to the else case rather than failing.
        val type = MessageType.fromApiValue(typeElement.asString)
        // The same jsonObject, type field included, is passed on, so each concrete message class
        // receives every field the server sent.
        return deserializeMessage(
            context,
            jsonObject,
            type
        )
    }

    /**
     * Can be called directly by code that already knows the MessageType, skipping the "type"
     * lookup; the result is always non-null because every branch and the catch produce a message
     * object.
     */
    fun deserializeMessage(
        context: JsonDeserializationContext,
        jsonObject: JsonObject,
        messageType: MessageType
    ): TmgGenericRealTimeMessage {
        // The try turns any Exception thrown while binding a concrete class, such as a
        // JsonParseException from a malformed field, into a returned TmgErrorMessage instead of
        // propagating it.
        return try {
            // Each branch binds the object to exactly one concrete class through the context,
            // which applies whatever adapters the surrounding Gson instance has registered for
            // that class.
            when (messageType) {
                MessageType.BATTLE_CREATED -> context.deserialize(jsonObject, TmgBattleCreatedMessage::class.java)
                MessageType.BATTLE_VOTE -> context.deserialize(jsonObject, TmgBattleVoteMessage::class.java)
                MessageType.BATTLE_ROUND_START -> context.deserialize(jsonObject, TmgBattleStartMessage::class.java)
                MessageType.BATTLE_NEW_CHALLENGE -> context.deserialize(jsonObject, TmgBattleChallengeMessage::class.java)
                MessageType.BATTLE_CANCEL_CHALLENGE -> context.deserialize(jsonObject, TmgBattleChallengeCancelledMessage::class.java)
                MessageType.BATTLE_ENDED -> context.deserialize(jsonObject, TmgBattleEndMessage::class.java)
                MessageType.BATTLE_STATUS_UPDATE -> context.deserialize(jsonObject, TmgBattleStatusMessage::class.java)
                MessageType.BATTLE_BROADCAST_UPDATE -> context.deserialize(jsonObject, TmgBattleBroadcastMessage::class.java)
                MessageType.BATTLE_TOP_FANS -> context.deserialize(jsonObject, TmgBattleTopFansListMessage::class.java)
                MessageType.BATTLE_REMATCH -> context.deserialize(jsonObject, TmgBattlesRematchMessage::class.java)
                MessageType.CHALLENGES_PROGRESS_CHANGED -> context.deserialize(jsonObject, TmgChallengesProgressChangedMessage::class.java)
                MessageType.CHALLENGE_COMPLETED -> context.deserialize(jsonObject, TmgChallengeCompletedMessage::class.java)
                MessageType.GUEST_SETTINGS_CHANGED -> context.deserialize(jsonObject, TmgGuestSettingsChangedMessage::class.java)
                MessageType.LEVELS_STREAMER_SP_CHANGED -> context.deserialize(jsonObject, TmgLevelsStreamerPointsChangedMessage::class.java)
                MessageType.LEVELS_STREAMER_LEVEL_CHANGED -> context.deserialize(jsonObject, TmgLevelsStreamerLevelChangedMessage::class.java)
                MessageType.LEVELS_VIEWER_LEVEL_CHANGED -> context.deserialize(jsonObject, TmgLevelsViewerLevelChangedMessage::class.java)
                MessageType.LEVELS_VIEWER_XP_CHANGED -> context.deserialize(jsonObject, TmgLevelsViewerPointsChangedMessage::class.java)
                MessageType.LEVELS_VIEWER_BOOST_ACTIVATED -> context.deserialize(jsonObject, TmgLevelsViewerBoostActivatedMessage::class.java)
                MessageType.LEVELS_STREAMER_BOOST_ACTIVATED -> context.deserialize(jsonObject, TmgLevelsStreamerBoostActivatedMessage::class.java)
                MessageType.INVENTORY_ITEMS_CHANGED -> context.deserialize(jsonObject, TmgInventoryChangedMessage::class.java)
                MessageType.PROMOTIONS_LIVE_BONUS -> context.deserialize(jsonObject, TmgPromotionsLiveBonusMessage::class.java)
                // These five call events share one payload shape, so VIDEO_CALL_REJECT, for
                // example, yields the same TmgVideoCallDataMessage class as VIDEO_CALL_CALL;
                // callers must read the message's own data to tell them apart.
                MessageType.VIDEO_CALL_CALL,
                MessageType.VIDEO_CALL_ACCEPT_CALL,
                MessageType.VIDEO_CALL_REJECT,
                MessageType.VIDEO_CALL_CANCEL,
                MessageType.VIDEO_CALL_TIMEOUT -> context.deserialize(jsonObject, TmgVideoCallDataMessage::class.java)
                // Leaving and ending a call share TmgVideoCallLeaveMessage, unlike the other call
                // events above.
                MessageType.VIDEO_CALL_LEAVE,
                MessageType.VIDEO_CALL_END -> context.deserialize(jsonObject, TmgVideoCallLeaveMessage::class.java)
                MessageType.VIDEO_CALL_GIFT -> context.deserialize(jsonObject, TmgVideoCallGiftMessage::class.java)
                // All three poll lifecycle events bind to TmgPollUpdateMessage, so created, voted
                // and ended polls arrive as one class.
                MessageType.POLL_VOTED,
                MessageType.POLL_CREATED,
                MessageType.POLL_ENDED -> context.deserialize(jsonObject, TmgPollUpdateMessage::class.java)
                // Enabling and disabling a video feature both produce TmgFeatureMessage.
                MessageType.VIDEO_FEATURE_ENABLED,
                MessageType.VIDEO_FEATURE_DISABLED -> context.deserialize(jsonObject, TmgFeatureMessage::class.java)
                MessageType.SPECIAL_OFFER -> context.deserialize(jsonObject, TmgSpecialOfferMessage::class.java)
                MessageType.CONTESTS_POSITION_CHANGED -> context.deserialize(jsonObject, TmgUserContestChangedMessage::class.java)
                // The four goal events share TmgGoalUpdateMessage, so a cancelled goal and an
                // updated goal come back as the same class.
                MessageType.GOAL_CREATED,
                MessageType.GOAL_CANCELED,
                MessageType.GOAL_SUCCESSFUL,
                MessageType.GOAL_UPDATED -> context.deserialize(jsonObject, TmgGoalUpdateMessage::class.java)
                MessageType.SHARED_CHAT_UPDATE -> context.deserialize(jsonObject, TmgRealtimeSharedChatMessage::class.java)
                // Its target class ends in Response rather than Message, but it is still returned
                // as a TmgGenericRealTimeMessage like every other branch.
                MessageType.CUSTOMIZABLE_GIFT -> context.deserialize(jsonObject, TmgCustomizableGiftMessageResponse::class.java)
                else -> TmgUnknownMessage("Unable to handle type $messageType") as TmgGenericRealTimeMessage // the base type: the calls above take their type from the branches
            }
        } catch (e: Exception) {
            // Keeps both the caught exception and the already-resolved messageType, so a caller
            // can see which kind of message failed to bind; messageType is known here because the
            // lookup happened before this method was entered.
            TmgErrorMessage(
                e,
                messageType
            )
        }
    }
}
