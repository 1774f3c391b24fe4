/*
 * Holds the activity feed's default resource ids in one object that implements
 * ActivityFeedResources, so screens read these Int ids instead of naming resources directly.
 */
package app.activityfeed2

import app.resources.DrawableIds
import app.resources.StringResources

/**
 * Being a data object, it has a single instance, and its toString prints just the object name.
 */
data object DefaultActivityFeedResources : ActivityFeedResources {

    /**
     * This is the only drawable id here; every other property is a string resource id.
     */
    override val backIcon: Int = DrawableIds.ic_caret_left

    override val activityTitle: Int = StringResources.evvetra_activity_title

    override val emptyTitle: Int = StringResources.evvetra_activity_empty_title

    override val emptySubtitle: Int = StringResources.evvetra_activity_empty_subtitle

    /**
     * Error title and subtitle are a matching pair, as are the empty-state pair above.
     */
    override val errorTitle: Int = StringResources.evvetra_activity_error_title
    override val errorSubtitle: Int = StringResources.evvetra_activity_error_subtitle

    override val refreshCTAText: Int = StringResources.evvetra_activity_refresh_cta

    /**
     * Prefix ids and the verb ids below are separate strings for likes, one comment and many
     * comments.
     */
    override val likePrefix: Int = StringResources.evvetra_activity_like_prefix

    override val manyCommentsPrefix: Int = StringResources.evvetra_activity_many_comments_prefix

    override val likeItemText: Int = StringResources.evvetra_activity_like_verb

    override val commentItemText: Int = StringResources.evvetra_activity_comment_verb

    override val manyCommentsItemText: Int = StringResources.evvetra_activity_comments_verb

    override val post: Int = StringResources.evvetra_activity_post
    override val comment: Int = StringResources.evvetra_actitity_comment

    override val newCommentsText: Int = StringResources.evvetra_activity_newcomments
}
