/*
 * Maps real-time notification keys to push types and converts incoming push messages into RtnEvent
 * objects. Each constant carries its wire key and an optional PushType, and some constants
 * override convertToRtnEvent. Lookup by key goes through a map built once in the companion, and
 * any unmatched key resolves to Generic.
 */
package com.aa.swipe.rtn.model

import com.aa.swipe.model.PushMessage
import com.aa.swipe.push.PushType
import kotlinx.serialization.Serializable

/**
 * The serializer writes rtnKey and reads through fromValue, so an unrecognized string decodes as
 * Generic.
 */
@Serializable(with = RtnTypeSerializer::class)
enum class RtnType(val rtnKey: String, val pushType: PushType?) {
    Message("message", PushType.MESSAGE) {
        // Missing payload fields become empty strings, while imageUrl is passed through and may be
        // null.
        override fun convertToRtnEvent(pushMessage: PushMessage): RtnEvent {
            return RtnEvent.Message(
                pushMessage.data?.recipientUserId ?: "",
                pushMessage.data?.senderUserId ?: "",
                pushMessage.messageId ?: "",
                pushMessage.data?.message ?: "",
                pushMessage.data?.senderHandle ?: "",
                pushMessage.data?.imageUrl,
            )
        }
    },
    Typing("typing", null),
    LikeReceived("likes", PushType.MUTUAL_MATCH_CONNECTION) {
        override fun convertToRtnEvent(pushMessage: PushMessage): RtnEvent? {
            // The first null check lets the compiler treat data as non-null in the branch, and a
            // blank sender id yields no event; causedMutual is set to true here.
            return if (pushMessage.data?.senderUserId != null && !pushMessage.data.senderUserId.isNullOrBlank()) {
                RtnEvent.LikesConnection(
                    senderUserId = pushMessage.data.senderUserId,
                    title = pushMessage.data.contentTitle,
                    message = pushMessage.data.message,
                    causedMutual = true,
                )
            } else {
                null
            }
        }
    },
    LikePlusReceived("likesPlus", PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION) {
        override fun convertToRtnEvent(pushMessage: PushMessage): RtnEvent? {
            // Same rule as LikeReceived but builds a LikesPlusConnection event.
            return if (pushMessage.data?.senderUserId != null && !pushMessage.data.senderUserId.isNullOrBlank()) {
                RtnEvent.LikesPlusConnection(
                    senderUserId = pushMessage.data.senderUserId,
                    title = pushMessage.data.contentTitle,
                    message = pushMessage.data.message,
                    causedMutual = true,
                )
            } else {
                null
            }
        }
    },
    Subscribed("subscribed", null),
    CommunitiesUnreadCount("communitiesRefreshCount", null),
    DramerenModeTimer("dramerenModeTimer", PushType.DRAMEREN_MODE_WARNING) {
        override fun convertToRtnEvent(pushMessage: PushMessage): RtnEvent {
            // otherUserId is passed through and may be null.
            return RtnEvent.DramerenModeTimer(
                otherUserId = pushMessage.data?.otherUserId
            )
        }
    },
    /**
     * An empty key means both the key "" and any unknown key map to Generic.
     */
    Generic("", PushType.DEFAULT);

    /**
     * Typing, Subscribed, CommunitiesUnreadCount and Generic use this default and produce no
     * event.
     */
    open fun convertToRtnEvent(pushMessage: PushMessage): RtnEvent? {
        return null
    }

    companion object {
        val map = values().associateBy(RtnType::rtnKey)

        // Unknown keys fall back to Generic
        @JvmStatic
        fun fromValue(value: String?): RtnType {
            // A null value finds no entry and also returns Generic.
            return map[value] ?: Generic
        }
    }
}
