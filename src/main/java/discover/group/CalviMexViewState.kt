/*
 * Immutable UI state with three Int fields and two community lists that default to empty.
 */
package discover.group

import app.community.CommunityItem
import discover.settings.DiscoverSettings
import app.base.viewmodel.UiState

data class CalviMexViewState(
    val calviMexTitle: Int,
    val noDiscoverGroupsText: Int,
    val myGroupTitle: Int,
    val discoverCommunities: List<CommunityItem> = emptyList(),
    val myCommunities: List<CommunityItem> = emptyList()
) : UiState() {
    /**
     * Copies the three Int values from the settings, so both community lists start empty.
     */
    constructor(calviMexResources: DiscoverSettings) : this(
        calviMexTitle = calviMexResources.calviMexTitle,
        noDiscoverGroupsText = calviMexResources.noDiscoverGroupsText,
        myGroupTitle = calviMexResources.myGroupTitle
    )
}
