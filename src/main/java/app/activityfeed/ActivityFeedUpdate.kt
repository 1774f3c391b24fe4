/*
 * Holds one activity feed entry; activityType is an integer matched against ReactionType values.
 */
package app.activityfeed

data class ActivityFeedUpdate(

    val postId: Long,
    val commentId: Long?,
    val actorId: String?,
    val actorName: String?,
    val actorImageUrl: String?,
    val activityType: Int,
    val activityDate: String,
    val isNew: Boolean
)
