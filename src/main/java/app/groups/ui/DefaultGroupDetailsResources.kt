/*
 * Supplies the fixed Android resource IDs that the group details UI uses for join button states,
 * the read-more toggle, member count, group option menu, tabs and toast messages. As a data object
 * it is one shared instance, and its values never change after initialization.
 */
package app.groups.ui

import app.resources.StringIds
import app.resources.StringResources

/**
 * Default string resources for GroupDetails UI.
 */
data object DefaultGroupDetailsResources : GroupDetailsResources {

    override val joinCtaText: Int = StringResources.evvetra_join_communities_join

    override val joinedCtaText: Int = StringResources.evvetra_join_communities_joined

    override val readMoreText: Int = StringResources.evvetra_read_more

    override val readLessText: Int = StringResources.evvetra_read_less

    /**
     * This is the only value taken from StringIds instead of StringResources.
     */
    override val membersText: Int = StringIds.evvetra_join_communities_members_count

    override val joinThisGroupOption: Int = StringResources.evvetra_join_this_group

    override val leaveThisGroupOption: Int = StringResources.evvetra_leave_this_group

    /**
     * Uses the shared generic cancel string rather than a group-specific one.
     */
    override val cancelOption: Int = StringResources.cancel

    override val trendingTab: Int = StringResources.evvetra_group_trending

    override val localTab: Int = StringResources.evvetra_local_post_feed_text

    override val membersTab: Int = StringResources.evvetra_group_members

    override val joinedGroupMessage: Int = StringResources.evvetra_joined_group_toast

    override val userBlockedMessage: Int = StringResources.user_blocked_toast_message

    override val postDeletedMessage: Int = StringResources.evvetra_post_deleted_toast
}
