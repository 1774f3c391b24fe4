/*
 * A comment's author, text and posting time; only the author's user id may be null.
 */
package app.event

data class EventPostComment(
    val authorName: String,
    val authorImageUrl: String,
    val authorUserId: String?,
    val text: String,
    val postedAt: String
)
