/*
 * One-shot MviCommand values that close the feed or open a post or user by a non-null id.
 */
package app.activityfeed

import com.aa.swipe.mvi.vm.MviCommand

sealed class ActivityFeedEvent : MviCommand() {
    data object CloseActivityFeed : ActivityFeedEvent()
    class PostOpened(val postId: Long) : ActivityFeedEvent()
    class UserOpened(val userId: String) : ActivityFeedEvent()
}
