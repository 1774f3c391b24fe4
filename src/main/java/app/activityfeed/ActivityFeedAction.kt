/*
 * Lists the user interactions the activity feed screen emits as UiAction values: showing the feed,
 * refreshing by pull or tap, loading more, opening an activity or profile, and closing.
 */
package app.activityfeed

import app.ui.action.UiAction

sealed class ActivityFeedAction : UiAction() {
    data object ActivityFeedDisplayed : ActivityFeedAction()
    data object PullToRefresh : ActivityFeedAction()
    data object RefreshTapped : ActivityFeedAction()
    data object LoadMoreAction : ActivityFeedAction()
    class ActivityTapped(val postId: Long?, val commentId: Long?, val postType: Int) :
        ActivityFeedAction()

    class ProfileTapped(val userId: String?) : ActivityFeedAction()
    data object CloseTapped : ActivityFeedAction()
}
