/*
 * One post comment: id, text, like data, nullable author fields, a date string and a creation
 * Instant.
 */
package app.feed

import kotlin.time.Instant

data class PostCommentItem(
    val commentId: Long,
    val commentText: String,
    val likeCount: Int,
    val hasCurrentUserLikedComment: Boolean,
    val commentAuthorId: String?,
    val commentAuthorName: String?,
    val commentAuthorImageUrl: String?,
    val commentDate: String,
    val createdAt: Instant,
)
