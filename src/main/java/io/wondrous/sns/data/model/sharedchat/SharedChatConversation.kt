/*
 * Holds one inbox conversation: its participants, latest message, request data, top-pick and match
 * times and read flag. It serves as a card grid item through its first participant's profile.
 * Equality and hashing look only at the last message's id and treat participants as a set; topPick
 * and matched are left out of both.
 */
package io.wondrous.sns.data.model.sharedchat

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.sharedchat.inbox.InboxRequestData
import io.wondrous.sns.usercardgrid.data.UserCardGridItem
import java.util.Date

class SharedChatConversation(
    val id: String,
    val name: String?,
    val participants: List<Profile>,
    val lastMessage: SharedChatMessage,
    val inboxRequestData: InboxRequestData = InboxRequestData(),
    val topPick: Date = Date(0L),
    val matched: Date = Date(0L),
    val isRead: Boolean = false
) : UserCardGridItem {

    /**
     * first() throws on an empty list, so a conversation needs at least one participant to be
     * built.
     */
    override val profile: Profile = participants.first()
    /**
     * Epoch zero, the default, means none: Date(0L) gives false and any later instant gives true.
     */
    val hasTopPick = topPick.time > 0L
    val hasMatched = matched.time > 0L

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SharedChatConversation

        if (id != other.id) return false
        if (name != other.name) return false
        if (lastMessage.messageId != other.lastMessage.messageId) return false
        // Two-way containsAll ignores order and duplicates, so [a, b] equals [b, a, a].
        if (!participants.containsAll(other.participants) || !other.participants.containsAll(participants)) return false
        if (inboxRequestData != other.inboxRequestData) return false
        if (isRead != other.isRead) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + lastMessage.messageId.hashCode()
        // Hashing the participants as a set keeps the hash order-blind, in line with equals.
        result = 31 * result + participants.toSet().hashCode()
        result = 31 * result + inboxRequestData.hashCode()
        return result
    }

    override fun toString(): String {
        return "SharedChatConversation(id=$id, name=$name, participants=$participants, lastMessage=$lastMessage, inboxRequestData=$inboxRequestData, topPick=$topPick, matched=$matched, isRead=$isRead)"
    }
}
