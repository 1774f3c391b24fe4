/*
 * Serializable conversation with a user, holding an optional message list, a single message,
 * connection details and an unread count. Ordering compares the dates that getNewestMessageDate
 * picks, and oldestMessage scans the list for the earliest dated message.
 */
package com.aa.swipe.model

import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
class Conversation(
    val user: User,
    val messages: List<Message>?,
    val message: Message?,
    val connectionDetail: ConnectionDetail = ConnectionDetail(false, false, false),
    val containsFirstMessage: Boolean = false,
    val unreadMessageCount: Int = 0
) : BaseModel(), Comparable<Conversation?> {

    /**
     * Returns 0, treating both as equal, when either side is null or yields no date, so such
     * conversations are never ordered before or after others.
     */
    override fun compareTo(o: Conversation?): Int {
        val dateSent = getNewestMessageDate(this)
        val otherDateSent = getNewestMessageDate(o)
        if (dateSent == null || otherDateSent == null) {
            return 0
        }
        return dateSent.compareTo(otherDateSent)
    }

    private fun getNewestMessageDate(conversation: Conversation?): Date? {
        var mostRecentMessage: Message? = null
        if (conversation?.messages != null && conversation.messages.size > 0) {
            // Takes the first element in Message's own sort order, while a null or empty list
            // yields no date.
            val sort: List<Message> = conversation.messages.sorted()
            mostRecentMessage = sort[0]
        }
        return mostRecentMessage?.dateSent
    }

    val oldestMessage: Message?
        get() {
            var oldest: Message? = null
            if (messages != null) {
                for (message in messages) {
                    // The first message with a date becomes the initial candidate
                    if (oldest == null && message.dateSent != null) {
                        oldest = message
                        continue
                    }
                    if (message.dateSent == null) {
                        continue
                    }
                    // The !! cannot fail here, because only dated messages are ever assigned to
                    // oldest. The strict comparison keeps the earlier of equal dates, so dates 5,
                    // null, 3, 3 pick the first 3.
                    if (message.dateSent.time < oldest!!.dateSent!!.time) {
                        oldest = message
                    }
                }
                if (oldest != null) {
                    return oldest
                }
            }
            return null
        }
}
