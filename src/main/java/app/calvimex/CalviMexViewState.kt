/*
 * Holds the community screen's state: three resource ids for the title and texts, and the discover
 * and my-communities lists, both empty by default.
 */
package app.calvimex

import app.community.Community
import app.base.viewmodel.UiState
import app.resources.CalviMexResources

data class CalviMexViewState(
    val calviMexTitle: Int,
    val noDiscoverGroupsText: Int,
    val myGroupTitle: Int,
    val discoverCommunities: List<Community> = emptyList(),
    val myCommunities: List<Community> = emptyList()
): UiState() {

    /**
     * Copies the three resource ids from the resources object and leaves both community lists
     * empty.
     */
    constructor(calviMexResources: CalviMexResources) : this(
        calviMexResources.calviMexTitle,
        calviMexResources.noDiscoverGroupsText,
        calviMexResources.myGroupTitle
    )
}
