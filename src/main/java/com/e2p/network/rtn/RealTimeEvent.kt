/*
 * Models real-time event messages as a sealed kotlinx.serialization hierarchy. A polymorphic
 * decoder picks the subclass by matching the class discriminator against each @SerialName, and
 * those names come from the companion constants. Every subclass overrides the shared eventTimeUTC,
 * which is written through InstantSerializer and defaults to null when the field is absent.
 */
package com.e2p.network.rtn

import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class RealTimeEvent {
    /**
     * Nullable so that events without a timestamp still decode; each subclass supplies it as its
     * last constructor parameter.
     */
    abstract val eventTimeUTC: Instant?

    companion object {
        // These strings are the discriminator values on the wire, and matching is exact and
        // case-sensitive, so changing one stops payloads that carry the old value from decoding.
        const val EVENT_TYPE_LIKES = "likes"
        // Used as the serial name of GalteRexEvent below, which has the same fields as LikesEvent.
        const val EVENT_TYPE_SUPER_LIKES = "galterex"
        const val EVENT_TYPE_TYPING = "typing"
        const val EVENT_TYPE_MESSAGE = "message"
        const val EVENT_TYPE_INTERACTION_READ = "Interaction.Read"
        const val EVENT_TYPE_SUBSCRIBED = "subscribed"
    }

    @Serializable
    @SerialName(EVENT_TYPE_LIKES)
    data class LikesEvent(
        val recipientUserId: String,
        val senderUserId: String,
        val causedMutual: Boolean,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }

    @Serializable
    @SerialName(EVENT_TYPE_SUPER_LIKES)
    data class GalteRexEvent(
        val recipientUserId: String,
        val senderUserId: String,
        val causedMutual: Boolean,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }

    @Serializable
    @SerialName(EVENT_TYPE_TYPING)
    data class TypingEvent(
        val recipientUserId: String,
        val senderUserId: String,
        val senderClientEventTimeUTC: String? = null,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }

    @Serializable
    @SerialName(EVENT_TYPE_MESSAGE)
    data class MessageEvent(
        val recipientUserId: String,
        val senderUserId: String,
        val messageId: String,
        val messageText: String,
        val senderFirstName: String,
        val senderPhotoUri: String? = null,
        val senderClientEventTimeUTC: String? = null,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }

    @Serializable
    @SerialName(EVENT_TYPE_INTERACTION_READ)
    data class InteractionReadEvent(
        val readByUserId: String,
        val messageAuthorUserId: String,
        val interactionId: Long,
        val readDate: String,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }

    @Serializable
    @SerialName(EVENT_TYPE_SUBSCRIBED)
    data class SubscribedEvent(
        val userId: String,
        val eventTypes: List<String>,
        @Serializable(with = InstantSerializer::class)
        override val eventTimeUTC: Instant? = null
    ) : RealTimeEvent() {
        companion object
    }
}
