/*
 * Supplies the integer string-resource IDs for the home feed labels and toast messages as one
 * stateless object implementing HomeResources.
 */
package app.home.resources

import app.resources.StringResources

/**
 * Default implementation using actual string resources.
 */
data object DefaultHomeResources : HomeResources {
    override val homePostFeedText: Int = StringResources.evvetra_home_post_feed_text
    override val localPostFeedText: Int = StringResources.evvetra_local_post_feed_text
    /**
     * calviMexFeedText resolves to the discover-groups feed string, not to a resource sharing its
     * own name.
     */
    override val calviMexFeedText: Int = StringResources.evvetra_discover_groups_feed_text
    override val joinedGroupMessage: Int = StringResources.evvetra_joined_group_toast
    override val userBlockedMessage: Int = StringResources.user_blocked_toast_message
    override val postDeletedMessage: Int = StringResources.evvetra_post_deleted_toast
    override val postCreatedMessage: Int = StringResources.evvetra_post_created_toast
}
