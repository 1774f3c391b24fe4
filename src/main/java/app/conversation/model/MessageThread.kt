/*
 * Holds one conversation thread's id with the other party's display data, relationship flags and
 * whether a message may be sent; as a data class, equality and copy cover every field.
 */
package app.conversation.model

import com.e2p.network._openapigen.eepresentation._enum.OnlineStatus

data class MessageThread(
    val id: String,
    val recipientName: String,
    val recipientAvatarUrl: String?,
    val recipientIsVerified: Boolean,
    val recipientId: String,
    val isMutual: Boolean,
    val isSuperLikeReceived: Boolean,
    val isLikePlusReceived: Boolean,
    val onlineStatus: OnlineStatus?,
    val isFromTopSpot: Boolean,
    val canSendMessage: Boolean,
)
