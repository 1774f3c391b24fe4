/*
 * Turns a real-time event DTO into a typed event, and that event into a notification payload.
 * RtnEvent.create reads the DTO's type, picks the matching subtype and passes the DTO's data to
 * that subtype's create. Each subtype's create fills in defaults for missing fields, so it still
 * builds an event when the data object is null. Each subtype's toPayload wraps itself and the
 * given toast source in one fixed RtnNotification variant.
 */
package com.aa.swipe.rtn.model

import com.aa.swipe.realtime.RtnNotification
import com.aa.swipe.realtime.RtnToastType
import com.aa.swipe.rtn.dto.RtnEventDto
import com.aa.swipe.rtn.dto.RtnEventTypeDto

sealed class RtnEvent {
    abstract fun toPayload(source: RtnToastType): RtnNotification

    companion object {
        /**
         * A null DTO, a null type, or any type not listed here yields null instead of an event.
         * For example, a DTO whose type is absent returns null. CommunitiesUnreadCount ignores
         * dto.data and returns its single shared object.
         */
        fun create(dto: RtnEventTypeDto?): RtnEvent? = when(dto?.type) {
            RtnType.Subscribed -> Subscribed.create(dto.data)
            RtnType.Message -> Message.create(dto.data)
            RtnType.Typing -> Typing.create(dto.data)
            RtnType.CommunitiesUnreadCount -> CommunitiesUnreadCount
            RtnType.LikeReceived -> LikesConnection.create(dto.data)
            RtnType.LikePlusReceived -> LikesPlusConnection.create(dto.data)
            RtnType.DramerenModeTimer -> DramerenModeTimer.create(dto.data)
            else -> null
        }
    }
    
    data class Subscribed(
        private val userId: String,
        private val eventTypes: List<String>
    ) : RtnEvent() {
        companion object {
            /**
             * A null dto gives Subscribed with an empty user id and an empty list, so a missing
             * user id looks the same as an empty one.
             */
            fun create(dto: RtnEventDto?) = Subscribed(
                userId = dto?.userId ?: "",
                eventTypes = dto?.eventTypes ?: listOf()
            )
        }

        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Progress(this, source)
    }
    
    data class Message(
        private val recipientUserId: String,
        val senderUserId: String,
        val messageId: String,
        val messageText: String,
        val senderFirstName: String,
        val senderPhotoUri: String? = null
    ) : RtnEvent() {
        companion object {
            /**
             * Only senderPhotoUri stays nullable. Every other missing field becomes an empty
             * string.
             */
            fun create(dto: RtnEventDto?) = Message(
                recipientUserId = dto?.recipientUserId ?: "",
                senderUserId = dto?.senderUserId ?: "",
                messageId = dto?.messageId ?: "",
                messageText = dto?.messageText ?: "",
                senderFirstName = dto?.senderFirstName ?: "",
                senderPhotoUri = dto?.senderPhotoUri,
            )
        }

        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Button2(this, source)
    }

    data class Typing(
        private val recipientUserId: String,
        val senderUserId: String,
        private val senderClientEventTimeUTC: String
    ) : RtnEvent() {
        companion object {
            /**
             * The client event time is kept as the raw string, not parsed. When it is missing it
             * becomes an empty string.
             */
            fun create(dto: RtnEventDto?) = Typing(
                recipientUserId = dto?.recipientUserId ?: "",
                senderUserId = dto?.senderUserId ?: "",
                senderClientEventTimeUTC = dto?.senderClientEventTimeUTC ?: "",
            )
        }

        override fun toPayload(
            source: RtnToastType,
        ): RtnNotification = RtnNotification.Divider(this, source)
    }

    /**
     * It carries no data, so every unread-count event is the same instance and compares equal.
     */
    data object CommunitiesUnreadCount : RtnEvent() {
        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Text(this, source)
    }

    data class LikesConnection(
        val senderUserId: String,
        val title: String?,
        val message: String?,
        val causedMutual: Boolean
    ) : RtnEvent() {
        companion object {
            /**
             * Title and message are always set to null here, whatever the DTO holds. causedMutual
             * falls back to false when causedMutualMatch is missing.
             */
            fun create(dto: RtnEventDto?) = LikesConnection(
                senderUserId = dto?.senderUserId ?: "",
                title = null,
                message = null,
                causedMutual = dto?.causedMutualMatch ?: false
            )
        }

        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Image2(this, source)
    }

    data class LikesPlusConnection(
        val senderUserId: String,
        val title: String?,
        val message: String?,
        val causedMutual: Boolean
    ) : RtnEvent() {
        companion object {
            /**
             * Fills the same fields in the same way as LikesConnection.create. It differs only in
             * its type, and so in the notification variant that toPayload picks.
             */
            fun create(dto: RtnEventDto?) = LikesPlusConnection(
                senderUserId = dto?.senderUserId ?: "",
                title = null,
                message = null,
                causedMutual = dto?.causedMutualMatch ?: false
            )
        }

        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Icon(this, source)
    }

    data class DramerenModeTimer(
        private val otherUserId: String?,
    ) : RtnEvent() {
        companion object {
            /**
             * otherUserId is passed through unchanged, so it stays null when missing instead of
             * becoming an empty string.
             */
            fun create(dto: RtnEventDto?) = DramerenModeTimer(
                otherUserId = dto?.otherUserId,
            )
        }

        override fun toPayload(source: RtnToastType): RtnNotification = RtnNotification.Headline(this, source)
    }
}
