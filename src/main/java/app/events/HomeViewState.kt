/*
 * Holds the home screen's state as one value: two post feed states, the discover groups tab state,
 * resources, current user and ban details, activity badge values and the selected tab index. As a
 * data class of vals, it changes only through copy. The companion constants give the tab count and
 * each tab's index.
 */
package app.events

import app.home.resources.DefaultHomeResources
import app.home.resources.HomeResources
import app.match.PostFeedViewState
import discover.group.CalviMexViewState
import app.base.viewmodel.UiState
import app.moderation.DefaultModerationResources
import app.moderation.ModerationResources

data class HomeViewState(
    val postFeedViewState: PostFeedViewState,
    val localPostFeedViewState: PostFeedViewState,
    val calviMexTabViewState: CalviMexViewState,
    val homeResources: HomeResources = DefaultHomeResources,
    val moderationResources: ModerationResources = DefaultModerationResources,
    val currentUserId: String? = null,
    val currentUserImageUrl: String? = null,
    val avatarVisible: Boolean = true,
    val isUserBanned: Boolean = false,
    val isBanPermanent: Boolean = false,
    val banDuration: String = "",
    val hasNewActivity: Boolean = false,
    val newActivityCounter: String = "",
    val currentTabIndex: Int = 0
) : UiState() {
    companion object {
        /**
         * Matches the three index constants below, which run 0 to 2. The default currentTabIndex
         * of 0 therefore selects HOME_FEED_INDEX.
         */
        const val TAB_COUNT = 3

        const val HOME_FEED_INDEX = 0
        const val LOCAL_FEED_INDEX = 1
        const val DISCOVER_GROUPS_INDEX = 2
    }
}
