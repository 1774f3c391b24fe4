/*
 * Holds the inbox screen's UI state: three sections (your turn, their turn, hidden),
 * call-to-action flags, and the user targeted by a pending report, block or unmatch. uiState
 * derives a single ViewState from the loading, error and section fields, checked in a fixed
 * priority order.
 */
package com.aa.swipe.v3.inbox.presentation

import inbox.InboxSectionModel
import app.base.viewmodel.UiState

data class InboxState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    private val isError: Boolean = false,
    val yourTurn: InboxSectionModel = InboxSectionModel(title = "", totalCount = 0, isExpanded = true),
    val theirTurn: InboxSectionModel = InboxSectionModel(title = "", totalCount = 0),
    val hidden: InboxSectionModel = InboxSectionModel(title = "", totalCount = 0),
    val showDiscoverCta: Boolean = true,
    val showEliteCta: Boolean = true,
    val phoenixPhase1Enabled: Boolean = false,
    val currentUserAvatarUrl: String = "",
    val blockBeforeReportUser: InboxUserModel? = null,
    val reportingUser: InboxUserModel? = null,
    val blockingUser: InboxUserModel? = null,
    val unmatchingUser: InboxUserModel? = null,
) : UiState() {
    sealed interface ViewState {
        data object Loading : ViewState

        data object Empty : ViewState

        data object Error : ViewState

        data object Content : ViewState
    }

    /**
     * Order matters: loading with no items wins over an error, and an error wins over empty, so
     * isLoading=true with an error and no items gives Loading.
     */
    val uiState: ViewState
        get() =
            when {
                isPlaceholder() -> ViewState.Loading
                isError -> ViewState.Error
                isEmpty() -> ViewState.Empty
                else -> ViewState.Content
            }

    /**
     * Loading counts as a placeholder only while no section has items, so loading over existing
     * items still gives Content.
     */
    fun isPlaceholder(): Boolean =
        isLoading &&
            yourTurn.items.isEmpty() &&
            theirTurn.items.isEmpty() &&
            hidden.items.isEmpty()

    /**
     * Checks totalCount rather than loaded items, so a section with a nonzero count but no items
     * loaded is not empty.
     */
    fun isEmpty(): Boolean =
        !isLoading &&
            yourTurn.totalCount == 0 &&
            theirTurn.totalCount == 0 &&
            hidden.totalCount == 0
}
