/*
 * Holds one immutable snapshot of a screen's UI state: the user list with its paging cursor, like
 * and boost counts, countdown timers, sort and filter options, and flags for banners, toasts and
 * buttons.
 */
package app.renmevio

import com.aa.swipe.swly.categories.model.SortOption
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import app.base.viewmodel.UiState
import countdown.CountdownTimer

/**
 * A default instance starts with isLoading true, swlyUsers null rather than empty, and a selected
 * sort option labelled "Recent". As a data class, state changes are made with copy(), and equality
 * compares every field.
 */
data class SwlyState(
    val swlyUsers: List<SwlyUser>? = null,
    val cursor: String? = null,
    val likes: Int = 0,
    val topCardBannerLikes: Int? = null,
    val likesResetCountdownTimer: CountdownTimer? = null,
    val boosts: Int = 0,
    val isLoading: Boolean = true,
    val tabEmptyState: DiscoveryState? = null,
    val isRefreshing: Boolean = false,
    val boostTimeRemainingMillis: Long = 0L,
    val isUpgradeBannerVisible: Boolean = false,
    val isSwlyEntitled: Boolean = false,
    val showLimitedLikesHeader: Boolean = false,
    val isSwlySortEntitled: Boolean = false,
    val isFilterBottomSheetVisible: Boolean = false,
    val selectedSortOption: SortOption = SortOption("Recent", 0, 0, true, true),
    val sortOptions: List<SortOption> = emptyList(),
    val showRewind: Boolean = false,
    val scrollToTop: Boolean = false,
    val hasMoreResults: Boolean = false,
    val allUsersHidden: Boolean = false,
    val isLikeLimitReached: Boolean = false,
    val showProfileCompletionToast: Boolean = false, // Should we show a toast with a prompt to complete profile
    val profileCompletionToastAvatarUrl: String? = null, // The avatar image URL in the profile completion toast
    val showStartRatingButton: Boolean = false,
    val isTappyGreenFlagsEnabled: Boolean = false,
    ) : UiState()
