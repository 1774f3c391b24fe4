package com.aa.swipe.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Represents a chat message
 *
 * @property messageId Message ID
 * @property messageContent Text of message sent, shared, or received
 * @property dateSent Date message was sent or received
 * @property isRead True if message has been read
 * @property isOutbound True if message was sent outbound (to a recipient)
 */
@Serializable
class Message(
    val messageId: String?,
    val messageContent: String?,
    @Serializable(with = UTCDateSerializer::class)
    val dateSent: Date?,
    val isRead: Boolean = false,
    val isOutbound: Boolean = false
) : BaseModel(), Comparable<Message>, java.io.Serializable {

    /**
     * Default comparator for messages. Sorts by the date sent; messages without a date compare as equal.
     */
    override fun compareTo(message: Message): Int {
        // A null date on either side returns 0, so such messages keep their existing relative
        // order under a stable sort.
        return if (dateSent != null && message.dateSent != null) dateSent.compareTo(message.dateSent) else 0
    }

    companion object {
        /**
         * Changing this makes previously Java-serialized messages fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID = 4809782093895079874L
    }
}
