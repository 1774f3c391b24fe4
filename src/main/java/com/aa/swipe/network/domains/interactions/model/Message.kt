/*
 * Holds one interaction decoded from JSON, with "interactionId" and "context" renamed and both
 * dates read through the UTC serializer. The @Transient vars are per-instance display state that
 * serialization skips. The companion builds an instance from a MatchMessage, the predicates
 * classify it by type, text and reaction fields, and compareTo orders instances using those
 * predicates.
 */
package com.aa.swipe.network.domains.interactions.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import com.aa.swipe.swiper.toggle.model.SearchMode
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Message(
    @SerialName("interactionId")
    val id: Int? = null,
    val direction: MessageDirection? = null,
    @Serializable(with = UTCDateSerializer::class)
    val sentDate: Date? = null,
    val type: AffinityInteractionType? = null,
    val hasRecipientRead: Boolean? = null,
    @Serializable(with = UTCDateSerializer::class)
    val recipientReadDate: Date? = null,
    val description: String? = null,
    val message: String? = null,
    val interactionIntent: Int? = null,
    val reactionTypeId: Int? = null,

    @SerialName("context")
    val reactionContext: ReactionContext? = null,

    @Transient
    var conversationUsername: String = "",

    @Transient
    var isSameSignal: Boolean = false,

    @Transient
    var isMutual: Boolean = false,

    @Transient
    var showVibes: Boolean = false,

    @Transient
    var showReadReceiptIcon: Boolean = false,

    @Transient
    var isLikeMessage: Boolean = false,
) : Comparable<Message> {

    companion object {
        /**
         * Lets Java call convert statically; it only forwards to fromMatchMessage.
         */
        @JvmStatic
        fun convert(
            message: MatchMessage,
            direction: MessageDirection,
            type: AffinityInteractionType,
            mode: SearchMode?,
        ): Message =
            fromMatchMessage(
                message,
                direction,
                type,
                mode,
            )

        /**
         * Copies the id, dates, read flag and content, and stores searchMode's value as
         * interactionIntent, or null when no mode is given; the reaction fields and transient
         * flags keep their defaults.
         */
        fun fromMatchMessage(
            message: MatchMessage,
            direction: MessageDirection,
            type: AffinityInteractionType,
            searchMode: SearchMode?,
        ): Message =
            Message(
                id = message.id,
                direction = direction,
                sentDate = message.sentDate,
                type = type,
                hasRecipientRead = message.hasRecipientRead,
                recipientReadDate = message.recipientReadDate,
                description = null,
                message = message.content,
                interactionIntent = searchMode?.value,
            )
    }

    /**
     * True for a Like, Superlike or LikePlus that has no text and is not flagged as a like
     * message.
     */
    fun isIntentInfoMessage(): Boolean = isLikeVariation() && !isLikeMessage && message == null

    fun isLikeVariation(): Boolean = type == AffinityInteractionType.Like || isSuperLike()

    /**
     * A reaction needs a nonzero reactionTypeId and a context; a zero id alone does not count.
     */
    fun isReactionMessage(): Boolean = reactionTypeId != null && reactionTypeId != 0 && reactionContext != null

    fun isSuperLike(): Boolean = type == AffinityInteractionType.Superlike || type == AffinityInteractionType.LikePlus

    // Intent info messages sort first; otherwise by sent time, with plain messages after other types on a tie.
    override fun compareTo(other: Message): Int {
        // If either date is null, the times count as equal, so only the type rules decide the
        // order.
        val mine = sentDate?.time
        val their = other.sentDate?.time
        val timeComparison = if (mine != null && their != null) {
            mine.compareTo(their)
        } else {
            0
        }
        return if (isIntentInfoMessage() && !other.isIntentInfoMessage()) {
            -1
        } else if (!isIntentInfoMessage() && other.isIntentInfoMessage()) {
            1
        } else if (!isIntentInfoMessage() && !other.isIntentInfoMessage() && timeComparison == 0) {
            if (type == AffinityInteractionType.Message && other.type == AffinityInteractionType.Message) {
                0
            } else if (type == AffinityInteractionType.Message) {
                1
            } else if (other.type == AffinityInteractionType.Message) {
                -1
            } else {
                0
            }
        } else {
            // Reached when both messages are intent info, or when the times differ and neither is
            // intent info.
            timeComparison
        }
    }
}
