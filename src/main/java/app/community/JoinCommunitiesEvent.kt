/*
 * Lists the UI actions of the join-communities screen and its group details sheet as one sealed
 * type, so a handler can match them exhaustively.
 */
package app.community

import app.ui.action.UiAction

sealed class JoinCommunitiesEvent : UiAction() {
    data object GroupDetailsSheetDisplayed : JoinCommunitiesEvent()

    data object GroupDetailsSheetDismissed : JoinCommunitiesEvent()

    data object CtaTapped : JoinCommunitiesEvent()

    data object SkipTapped : JoinCommunitiesEvent()

    data object BackPressed : JoinCommunitiesEvent()

    data object JoinCommunitiesViewed : JoinCommunitiesEvent()

    /**
     * The only action with data: it names the community by both name and id, and carries the
     * joined and fromSheet flags exactly as the caller sets them.
     */
    data class JoinLeaveCommunityTapped(
        val groupName: String,
        val communityId: Int,
        val joined: Boolean,
        val fromSheet: Boolean,
    ) : JoinCommunitiesEvent()
}
