/*
 * Describes the activity feed screen as one immutable value: Int resource ids for the back icon
 * and every text shown, four visibility flags, and the list of updates to display. The defaults
 * give the first-load state: loading shown, error, empty and content hidden, no updates. The
 * secondary constructor fills the resource ids from an ActivityFeedResources object instead of the
 * built-in defaults.
 */
package app.activityfeed

import app.activityfeed2.ActivityFeedResources
import app.resources.DrawableIds
import app.resources.StringResources
import app.base.viewmodel.UiState

/**
 * The four visibility flags are independent booleans, and nothing here keeps only one of them
 * true, so whoever builds a new state, for example through copy, must set them together.
 */
data class ActivityFeedViewState constructor(
    // Resources
    val backIcon: Int = DrawableIds.ic_caret_left,
    val activityTitle: Int = StringResources.evvetra_activity_title,
    val emptyTitle: Int = StringResources.evvetra_activity_empty_title,
    val emptySubtitle: Int = StringResources.evvetra_activity_empty_subtitle,
    val errorTitle: Int = StringResources.evvetra_activity_error_title,
    val errorSubtitle: Int = StringResources.evvetra_activity_error_subtitle,
    val refreshCTAText: Int = StringResources.evvetra_activity_refresh_cta,
    val likePrefix: Int = StringResources.evvetra_activity_like_prefix,
    val manyCommentsPrefix: Int = StringResources.evvetra_activity_many_comments_prefix,
    val likeItemText: Int = StringResources.evvetra_activity_like_verb,
    val commentItemText: Int = StringResources.evvetra_activity_comment_verb,
    val manyCommentsItemText: Int = StringResources.evvetra_activity_comments_verb,
    val post: Int = StringResources.evvetra_activity_post,
    val comment: Int = StringResources.evvetra_actitity_comment,
    val newCommentsText: Int = StringResources.evvetra_activity_newcomments,

    // Visibility
    val loadingVisible: Boolean = true,
    val errorVisible: Boolean = false,
    val emptyVisible: Boolean = false,
    val contentVisible: Boolean = false,

    // Data
    val updates: List<ActivityFeedUpdate> = emptyList()
) : UiState() {

    /**
     * Copies all fifteen resource ids. Visibility and updates are not passed, so they keep their
     * loading-state defaults. A resource field added above also needs a line here, or it silently
     * keeps its default id.
     */
    constructor(activityFeedResources: ActivityFeedResources) : this(
        backIcon = activityFeedResources.backIcon,
        activityTitle = activityFeedResources.activityTitle,
        emptyTitle = activityFeedResources.emptyTitle,
        emptySubtitle = activityFeedResources.emptySubtitle,
        errorTitle = activityFeedResources.errorTitle,
        errorSubtitle = activityFeedResources.errorSubtitle,
        refreshCTAText = activityFeedResources.refreshCTAText,
        likePrefix = activityFeedResources.likePrefix,
        manyCommentsPrefix = activityFeedResources.manyCommentsPrefix,
        likeItemText = activityFeedResources.likeItemText,
        commentItemText = activityFeedResources.commentItemText,
        manyCommentsItemText = activityFeedResources.manyCommentsItemText,
        post = activityFeedResources.post,
        comment = activityFeedResources.comment,
        newCommentsText = activityFeedResources.newCommentsText
    )
}
