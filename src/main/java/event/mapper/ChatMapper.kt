/*
 * Converts a post chat record into a chat item, copying its counters and like flag and, when a
 * comment is present, mapping it to a participant whose timestamp is a short age measured against
 * the current clock.
 */
package event.mapper

import app.event.EventPostChat
import app.event.EventPostComment
import app.events2.ChatItem
import app.events2.ChatParticipant
import java.time.Duration
import java.time.OffsetDateTime

class ChatMapper {

    fun toChat(chat: EventPostChat): ChatItem {
        return ChatItem(
            postId = chat.postId,
            likeCount = chat.likeCount,
            commentCount = chat.commentCount,
            isLiked = chat.isLiked,
            item = chat.comment?.let { toChatItem(it) }
        )
    }

    private fun toChatItem(comment: EventPostComment): ChatParticipant {
        return ChatParticipant(
            name = comment.authorName,
            photoUrl = comment.authorImageUrl,
            userId = comment.authorUserId,
            content = comment.text,
            timestamp = formatRelativeTime(comment.postedAt)
        )
    }

    /**
     * Buckets the age by whole units: 45 seconds gives "now", 90 minutes gives "1h", 50 hours
     * gives "2d". A post time in the future gives a negative duration and so "now", and an
     * unparsable string is returned unchanged.
     */
    private fun formatRelativeTime(iso: String): String {
        return try {
            val postTime = OffsetDateTime.parse(iso)
            val duration = Duration.between(postTime, OffsetDateTime.now())
            when {
                duration.toMinutes() < 1 -> "now"
                duration.toHours() < 1 -> "${duration.toMinutes()}m"
                duration.toDays() < 1 -> "${duration.toHours()}h"
                else -> "${duration.toDays()}d"
            }
        } catch (e: Exception) {
            iso
        }
    }
}
