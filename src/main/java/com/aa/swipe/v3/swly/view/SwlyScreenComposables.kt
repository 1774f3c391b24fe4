/*
 * Supplies two composable building blocks for the swly screen and a set of design-time previews.
 * PinnedHeader is a lambda with an AnimatedVisibilityScope receiver, so it can be passed straight
 * into an animated-visibility content slot; it draws one localized string on a full-width
 * background strip. swlyStateContent exposes SwlyStateContent as a function value that takes a
 * Boolean. Each remaining private function is a @Preview that wraps a single SwlyContent call in
 * SwlyScreenPreviewWrapper, using fixed data and no-op callbacks. The previews differ mainly in
 * discoveryState, the user list and the counters, so each screen state can be checked in the IDE
 * preview without running the app.
 */
package com.aa.swipe.v3.swly.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.swly.categories.model.SortOption
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import countdown.CountdownTimer
import chat.message.LikeAction
import message.Message
import message.SuperLikeAction
import app.renmevio.SwlyUser
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ui.text2.Text

/**
 * The header is stored as a value rather than declared as a function, so callers can pass it where
 * a content lambda of this receiver type is expected. Modifier order matters here: background
 * comes before both paddings, so the colour fills the extra 16dp and the navigation-bar inset too,
 * while the text sits above both. If background were moved after the paddings, the inset area
 * would show whatever lies beneath the header.
 */
internal val PinnedHeader: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignTokens.Color.background.color)
            .padding(bottom = 16.dp)
            .navigationBarsPadding(),
    ) {
        // textAlign only centres lines within the Text's own measured width. The Box imposes no
        // alignment of its own on the Text.
        Text(
            text = stringResource(R.string.swly_pinned_header),
            color = DesignTokens.Color.OnBackground.primary,
            style = TypographyBodyTokens.body,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * This adapter turns the SwlyStateContent composable into a plain function value of type (Boolean)
 * -> Unit, so it can be stored or handed on as a parameter. The Boolean argument is passed through
 * unchanged.
 */
internal val swlyStateContent: @Composable (Boolean) -> Unit = { isActive ->
    SwlyStateContent(isActive)
}

/**
 * This preview shows a filled list with discoveryState set to null. It is the only preview that
 * passes a countdown object; the others leave that parameter out, which Kotlin allows only because
 * SwlyContent gives it a default.
 */
@Preview
@Composable
private fun SwlyScreenPreview_FullUsers() {
    // Every preview in this file uses the same wrapper, so whatever surrounding setup it provides
    // applies equally to all of them.
    SwlyScreenPreviewWrapper {
        // The five users' last arguments are of three different types (Message, SuperLikeAction,
        // LikeAction), so the list exercises each kind in one screen. totalCount and newMatches
        // are fixed literals and are not derived from the list, so the counts on screen need not
        // match the five rows. The countdown end is computed from the clock on each composition:
        // now + 900_000 ms, which keeps it 15 minutes ahead every time the preview renders.
        // countdownEndAtMillis, by contrast, is a constant.
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = null,
            swlyUsers = listOf(
                SwlyUser("user1", "", "Splinter", false, true, false, "55", true, Message("Hello there")),
                SwlyUser("user2", "", "Leonardo", false, true, true, "25", false, SuperLikeAction("Super Liked your prompt")),
                SwlyUser("user3", "", "Donatello", false, true, false, "25", true, LikeAction("Liked your prompt")),
                SwlyUser("user4", "", "Michelangelo", false, true, false, "24", false, Message("Hello there")),
                SwlyUser("user5", "", "Rafael", false, true, false, "26", false, Message("Hello there")),
            ),
            totalCount = 3,
            newMatches = 2,
            countdown = CountdownTimer(
                endAtMillis = System.currentTimeMillis() + 900_000L,
                isExpired = false,
            ),
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = true,
            isRefreshing = false,
            showCountdown = false,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("Recent", 1, 1, true, true),
            availableSortOptions = listOf(
                SortOption("Recent", 1, 1, true, true),
                SortOption("Your type", 2, 2, false, true),
                SortOption("Last active", 3, 3, false, true),
                SortOption("Nearby", 4, 4, false, true),
            ),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview uses the same setup as the full-user preview but trims the list to two users and
 * turns showCountdown on. It passes no countdown object, so the default value is used.
 */
@Preview
@Composable
private fun SwlyScreenPreview_TwoUsers() {
    SwlyScreenPreviewWrapper {
        // The first two users are identical to those in the full-user preview, so the two previews
        // can be compared directly with the only differences being list length and the countdown
        // flag.
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = null,
            swlyUsers = listOf(
                SwlyUser("user1", "", "Splinter", false, true, false, "55", true, Message("Hello there")),
                SwlyUser("user2", "", "Leonardo", false, true, true, "25", false, SuperLikeAction("Super Liked your prompt")),
            ),
            totalCount = 3,
            newMatches = 2,
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = true,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("Recent", 1, 1, true, true),
            availableSortOptions = listOf(
                SortOption("Recent", 1, 1, true, true),
                SortOption("Your type", 2, 2, false, true),
                SortOption("Last active", 3, 3, false, true),
                SortOption("Nearby", 4, 4, false, true),
            ),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview shows the Empty discovery state constructed with false. It is the only preview with
 * setupPhotos set to true.
 */
@Preview
@Composable
private fun SwlyScreenPreview_Empty() {
    SwlyScreenPreviewWrapper {
        // The empty previews all share one shape: an empty user list, totalCount 0, null
        // newMatches, hasLoadedOnce false and no available sort options. Because sortOption cannot
        // be omitted here, a placeholder SortOption with an empty label and zero numbers is
        // passed.
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = DiscoveryState.Empty(false),
            swlyUsers = emptyList(),
            totalCount = 0,
            newMatches = null,
            setupPhotos = true,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = false,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("", 0, 0, true, true),
            availableSortOptions = emptyList(),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview is identical to the Empty preview except for two values: the Empty state receives
 * true, and setupPhotos is false. It therefore isolates how that constructor flag changes the
 * rendering.
 */
@Preview
@Composable
private fun SwlyScreenPreview_EmptyHidden() {
    SwlyScreenPreviewWrapper {
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = DiscoveryState.Empty(true),
            swlyUsers = emptyList(),
            totalCount = 0,
            newMatches = null,
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = false,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("", 0, 0, true, true),
            availableSortOptions = emptyList(),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview uses DiscoveryState.Default, an object rather than a constructed instance. All
 * other arguments are the same as in the EmptyHidden preview.
 */
@Preview
@Composable
private fun SwlyScreenPreview_Default() {
    SwlyScreenPreviewWrapper {
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = DiscoveryState.Default,
            swlyUsers = emptyList(),
            totalCount = 0,
            newMatches = null,
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = false,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("", 0, 0, true, true),
            availableSortOptions = emptyList(),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview uses DiscoveryState.EmptyCategory, keeping the same empty-list arguments as the
 * previews above so that only the state differs.
 */
@Preview
@Composable
private fun SwlyScreenPreview_EmptyCategory() {
    SwlyScreenPreviewWrapper {
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = DiscoveryState.EmptyCategory,
            swlyUsers = emptyList(),
            totalCount = 0,
            newMatches = null,
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = false,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("", 0, 0, true, true),
            availableSortOptions = emptyList(),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}

/**
 * This preview uses DiscoveryState.EmptyState with the same empty-list arguments. It is the last
 * of the five previews that vary nothing but discoveryState.
 */
@Preview
@Composable
private fun SwlyScreenPreview_EmptyState() {
    SwlyScreenPreviewWrapper {
        // Every callback here is an empty lambda, so taps and sheet actions do nothing in the
        // preview. onApplyFilter needs four ignored parameters to match its expected function
        // type.
        SwlyContent(
            requestCameraPermissions = false,
            discoveryState = DiscoveryState.EmptyState,
            swlyUsers = emptyList(),
            totalCount = 0,
            newMatches = null,
            setupPhotos = false,
            hasSubscription = false,
            isLoading = false,
            hasLoadedOnce = false,
            isRefreshing = false,
            showCountdown = true,
            maxEligibleCount = 4,
            countdownEndAtMillis = 1_000_000L,
            isCountdownPaused = false,
            sortOption = SortOption("", 0, 0, true, true),
            availableSortOptions = emptyList(),
            hasLikedUsSwlys = true,
            onActionPrimary = {},
            onActionSecondary = {},
            onActionTertiary = {},
            onActionQuaternary = {},
            onActionQuinary = {},
            onDismissConfirmationSheet = {},
            onCancelConfirmationSheet = {},
            onApplyFilter = { _, _, _, _ -> },
            onSortSelected = {},
            onActionBack = {},
            onActionRefresh = {},
            onActionSearch = {},
            isBottomSheetVisible = false,
            currentFilter = null,
            onActionOpenProfile = {},
            onActionOpenSettings = {},
            isSearchVisible = false,
            isGpsOn = true,
        )
    }
}
