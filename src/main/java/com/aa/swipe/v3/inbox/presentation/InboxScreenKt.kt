/*
 * Renders the inbox tab from an InboxState and reports user gestures back as InboxAction values
 * through the ActionDispatcher, holding no business state of its own. InboxScreen crossfades among
 * loading, error, empty and content layouts by uiState. The content layout stacks three sections
 * (YOUR_TURN, THEIR_TURN, HIDDEN) in one LazyColumn, and connectionSection builds each one as a
 * sticky header, a skeleton or rows, and a view-more footer. The phoenixPhase1Enabled flag picks
 * either a parallax scaffold with a pinned header or a plain column. One saved LazyListState, one
 * swipe coordinator and a pinned-header flag are shared across the sections, and report, block and
 * unmatch dialogs overlay whichever layout is shown while their state fields are non-null.
 */
package com.aa.swipe.v3.inbox.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.user.report.ReportActionType
import com.aa.swipe.user.report.RacConfirmationDialog
import com.aa.swipe.user.report.ReportDialogV2
import com.aa.swipe.v3.common.ui.util.rememberBottomBarScrollConnection
import com.aa.swipe.v3.design.components.ScreenHeader
import com.elvodex.v3.design.components.actionrow.SwipeCoordinator
import com.elvodex.v3.design.components.actionrow.ActionRowType
import com.elvodex.v3.design.components.actionrow.ConnectionRowFeaturedImage
import com.elvodex.v3.design.components.actionrow.NewMatchRowV2
import com.elvodex.v3.design.components.actionrow.rememberSwipeToRevealCoordinator
import com.aa.swipe.v3.design.components.profile.scaffold.ParallaxHeaderScaffold
import com.aa.swipe.v3.discovery.presentation.components.DiscoveryState
import com.aa.swipe.v3.discovery.presentation.components.TabEmptyScreen
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import dispatch.ActionDispatcher
import app.renvevan.RenveVanDefaults
import app.renvevan.InboxSectionHeader
import inbox.InboxSectionModel
import inbox.InboxSectionType
import components.AppText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Inbox screen.
 * Pure UI — renders InboxState, emits InboxAction via ActionDispatcher.
 */
@Composable
fun InboxScreen(
    state: InboxState,
    dispatcher: ActionDispatcher
) {
    // Read once here and captured by the error retry and by each section's header and footer
    // callbacks.
    val haptic = LocalHapticFeedback.current

    // Saved with LazyListState.Saver so the scroll position survives configuration changes and
    // state restoration. The same instance drives the LazyColumn, the parallax scaffold and the
    // bottom-bar connection below, so all three see one scroll offset.
    val lazyListState = rememberSaveable(saver = LazyListState.Saver) { LazyListState() }
    // Only attached in the flag-enabled branch via nestedScroll; the plain Column path does not
    // use it.
    val bottomBarScrollConnection =
        rememberBottomBarScrollConnection(lazyListState)

    // Fades for 300 ms whenever uiState changes to another value. Changes to other state fields
    // inside the same view state recompose the current branch without a fade.
    Crossfade(
        targetState = state.uiState,
        animationSpec = tween(300),
        label = "inbox_screen_crossfade"
    ) { viewState ->
            when (viewState) {
            // The flag is passed as the header's visible argument, which ExpandedHeader forwards
            // as isExpanded.
            InboxState.ViewState.Loading -> {
                InboxLoadingLayout(
                    visible = state.phoenixPhase1Enabled,
                )
            }

            // Retry gives a long-press haptic before dispatching RetryFromError.
            InboxState.ViewState.Error -> {
                InboxFullScreenLayout(
                    visible = state.phoenixPhase1Enabled,
                ) {
                    TabEmptyScreen(
                        emptyState = DiscoveryState.Error,
                        onAction = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            dispatcher.dispatch(InboxAction.RetryFromError)
                        },
                    )
                }
            }

            // Both CTA flags come straight from state; the layout only forwards them together with
            // the two click actions.
            InboxState.ViewState.Empty -> {
                InboxEmptyStateLayout(
                    visible = state.phoenixPhase1Enabled,
                    showDiscoverCta = state.showDiscoverCta,
                    showEliteCta = state.showEliteCta,
                    onDiscoverClicked = { dispatcher.dispatch(InboxAction.DiscoverMembersClicked) },
                    onEliteClicked = { dispatcher.dispatch(InboxAction.UpgradeToEliteClicked) },
                )
            }

            InboxState.ViewState.Content -> {
                // Remembered inside this branch, so a new coordinator is created each time the
                // screen enters Content. Every row in all three sections receives this one
                // instance.
                val coordinator = rememberSwipeToRevealCoordinator()
                // Written only by the scaffold's pinned header and false otherwise. In the plain
                // layout it stays false, so the sticky headers never draw their divider there.
                var isHeaderPinned by remember { mutableStateOf(false) }
                // Built once as a lambda so both layouts render the same list. The scaffold
                // supplies its own padding and the plain layout passes zero.
                val content: @Composable (PaddingValues) -> Unit = { padding ->
                    LazyColumn(
                        state = lazyListState,
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = padding
                    ) {
                        // The order here is the order on screen. The section name is part of every
                        // item key, so a user appearing in two sections still gets distinct keys,
                        // e.g. "42_YOUR_TURN" and "42_HIDDEN".
                        listOf(
                            InboxSectionType.YOUR_TURN to state.yourTurn,
                            InboxSectionType.THEIR_TURN to state.theirTurn,
                            InboxSectionType.HIDDEN to state.hidden,
                        ).forEach { (sectionType, section) ->
                            connectionSection(
                                sectionType = sectionType,
                                section = section,
                                dispatcher = dispatcher,
                                coordinator = coordinator,
                                haptic = haptic,
                                isHeaderPinned = isHeaderPinned
                            )
                        }
                    }
                }
                // The scaffold path gets the parallax expanded header, the pinned header and
                // nested scrolling for the bottom bar. The else path shows a fixed non-expanded
                // header above the list.
                if (state.phoenixPhase1Enabled) {
                    // pinnedHeader's SideEffect copies the scaffold's pinned value into
                    // isHeaderPinned after each successful composition rather than during it. That
                    // write recomposes the list, so the sticky headers add or drop their divider.
                    ParallaxHeaderScaffold(
                        listState = lazyListState,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DesignTokens.Color.background.color)
                            .nestedScroll(bottomBarScrollConnection),
                        pinnedHeader = { isPinned ->
                            SideEffect { isHeaderPinned = isPinned }
                            PinnedHeader(visible = isPinned)
                        },
                        expandedHeader = { ExpandedHeader(visible = true) },
                        content = content
                    )
                } else {
                    // No nested scroll connection and no parallax here: the header and the list
                    // are simply stacked.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(DesignTokens.Color.background.color)
                    ) {
                        ExpandedHeader(visible = false)
                        content(PaddingValues(0.dp))
                    }
                }
            }
        }

    }

    // Report dialog
    state.blockBeforeReportUser?.let { dialog ->
        RacConfirmationDialog(
            username = dialog.username,
            actionType = ReportActionType.REPORT,
            onDismissed = { dispatcher.dispatch(InboxAction.ReportDismissed) },
            onConfirmed = { dispatcher.dispatch(InboxAction.ReportClicked(dialog)) }
        )
    }

    // Report concern dialog
    state.reportingUser?.let { user ->
        SwipeTheme {
            // Like the confirmation dialogs around it, this appears whenever its state field is
            // non-null and sits outside the Crossfade, so it overlays any view state. Dismissing
            // or submitting only dispatches an action, and the dialog closes once a later state
            // clears the field.
            ReportDialogV2(
                user.userId,
                onDismissed = {
                    dispatcher.dispatch(InboxAction.BlockBeforeReportDismissed)
                },
                onReportSubmitted = { concern ->
                    dispatcher.dispatch(
                        InboxAction.ReportSubmitted(user.userId, concern)
                    )
                }
            )
        }
    }

    // Block dialog
    state.blockingUser?.let { dialog ->
        RacConfirmationDialog(
            username = dialog.username,
            actionType = ReportActionType.BLOCK,
            onDismissed = { dispatcher.dispatch(InboxAction.BlockDismissed) },
            onConfirmed = { dispatcher.dispatch(InboxAction.BlockConfirmed(dialog.userId)) }
        )
    }

    // Unmatch dialog
    state.unmatchingUser?.let { dialog ->
        RacConfirmationDialog(
            username = dialog.username,
            actionType = ReportActionType.UNMATCH,
            onDismissed = { dispatcher.dispatch(InboxAction.UnmatchDismissed) },
            onConfirmed = { dispatcher.dispatch(InboxAction.UnmatchConfirmed(dialog.userId)) }
        )
    }
}

/**
 * Header on top, then the looping loading animation filling all remaining height via weight(1f),
 * aligned to the top.
 */
@Composable
private fun InboxLoadingLayout(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // The composition loads asynchronously from the raw resource and is null until ready;
    // LottieAnimation receives that nullable value.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.inbox_loading))

    Column(
        modifier = modifier.background(DesignTokens.Color.background.color)
    ) {
        ExpandedHeader(visible = visible)
        LottieAnimation(
            composition = composition,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.TopCenter
        )
    }
}

/**
 * Fades the collapsed header in and out as the scaffold reports pinning. Here visible=false
 * selects ScreenHeader's non-expanded form rather than hiding it.
 */
@Composable
private fun PinnedHeader(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        ExpandedHeader(visible = false)
    }
}

/**
 * The whole full-width row is the click target, with 12 dp of vertical padding around the label.
 */
@Composable
private fun ViewMoreButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = stringResource(R.string.inbox_view_more),
            color = DesignTokens.Color.action,
            style = TypographyBodyTokens.md
        )
    }
}

/**
 * Takes the composition from the caller so the skeleton item can remember it under its own key. It
 * loops forever for as long as the section is loading.
 */
@Composable
private fun SectionSkeletonRow(
    composition: LottieComposition?,
    modifier: Modifier = Modifier
) {
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        alignment = Alignment.TopCenter
    )
}

/**
 * Uses the same 12 dp vertical padding as ViewMoreButton, so the footer keeps a similar height
 * when crossfading between the two.
 */
@Composable
private fun ViewMoreLoadingRow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = Color.DarkGray,
            strokeWidth = 2.dp
        )
    }
}

/**
 * Only the retry label is clickable; it fires a long-press haptic, then onRetry. The warning icon
 * is decorative, so its contentDescription is null.
 */
@Composable
private fun ViewMoreErrorRow(onRetry: () -> Unit) {
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(android.R.drawable.ic_dialog_alert),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = DesignTokens.Color.error.color
        )
        AppText(
            text = stringResource(R.string.inbox_view_more_error),
            color = DesignTokens.Color.error,
            style = TypographyBodyTokens.md
        )
        AppText(
            text = stringResource(R.string.inbox_retry),
            modifier = Modifier.clickable {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onRetry()
            },
            color = DesignTokens.Color.error,
            style = TypographyBodyTokens.md.copy(textDecoration = TextDecoration.Underline)
        )
    }
}

/**
 * Adds one inbox section: a sticky header, a skeleton while loading,
 * the connection rows when expanded and a view-more footer.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.connectionSection(
    sectionType: InboxSectionType,
    section: InboxSectionModel,
    dispatcher: ActionDispatcher,
    coordinator: SwipeCoordinator,
    haptic: HapticFeedback,
    isHeaderPinned: Boolean = false,
) {
    // Keyed per section, so each header is unique across the three sections. The background keeps
    // scrolled rows from showing through while the header sticks.
    stickyHeader(
        key = "${sectionType.name}_header"
    ) {
        Column(modifier = Modifier.background(DesignTokens.Color.background.color)) {
            // Show divider when pinned to header over scrolling content
            if (isHeaderPinned) {
                HorizontalDivider(
                    color = DesignTokens.Color.Surface.border.color
                )
            }
            // The header text appends the total, e.g. title "A" with totalCount 3 gives "A (3)",
            // and the chevron hides at totalCount 0. A tap always dispatches ToggleSection, but
            // the haptic fires only when items is non-empty, so a section with no loaded items
            // toggles silently.
            RenveVanDefaults.InboxSectionHeader(
                header = "${section.title} (${section.totalCount})",
                expanded = section.isExpanded,
                chevronHidden = section.totalCount == 0,
                onClick = {
                    if (section.items.isNotEmpty()) {
                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    }
                    dispatcher.dispatch(InboxAction.ToggleSection(sectionType))
                },
                subtitle = section.subtext ?: ""
            )
        }
    }

    // The skeleton is emitted only while isLoadingSection is true, whether or not the section is
    // expanded.
    if (section.isExpanded || section.isLoadingSection) {
        if (section.isLoadingSection) {
            item(
                key = "${sectionType.name}_skeleton",
                contentType = "section_skeleton"
            ) {
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.inbox_loading))
                SectionSkeletonRow(composition = composition)
            }
        }
    }


    // Rows need the section to be both expanded and not loading, so while a section loads, the
    // skeleton replaces its rows. A collapsed section emits only the header and the footer item.
    if (section.isExpanded && !section.isLoadingSection) {
        items(
            section.items,
            key = { item ->
                "${item.userId}_${sectionType.name}"
            },
            contentType = { "inbox_row" }
        ) { item ->
            val haptic = LocalHapticFeedback.current
            // indexOf searches by equality on each composition of the row, so the index is the
            // position of the first equal item. This index is sent with ConnectionClicked.
            val index = section.items.indexOf(item)
            val isLastRow = index == section.items.lastIndex
            // Mirrors the footer's visibility condition below, minus the expanded check, which
            // already holds here.
            val hasFooter = section.hasMore || section.isLoadingMore || section.loadMoreError
            // Drops the divider only under the last row when a footer follows. For example, with 5
            // items and hasMore true, rows 0–3 keep it and row 4 does not; with no footer, all 5
            // keep it.
            val showDivider = !(isLastRow && hasFooter)
            // A missing avatar URL becomes an empty string here and for both row components.
            val connectionModel = InboxConnectionModel(
                item.userId,
                item.name,
                item.avatarUrl ?: "",
                item.thumbType,
                item.mutualIntent,
                item.matchValue,
                item.hasContextualMessage,
                item.isDramerenModeActive
            )
            // Report, block and unmatch actions carry only the id and display name.
            val targetUser = InboxUserModel(item.userId, item.name)
            // None of these callbacks opens a dialog directly. They only dispatch, and the
            // top-level dialogs render from whatever user fields the next state carries.
            val onReport: () -> Unit = {
                dispatcher.dispatch(InboxAction.ReportClicked(targetUser))
            }
            val onBlock: () -> Unit = {
                dispatcher.dispatch(InboxAction.BlockClicked(targetUser))
            }
            val onUnMatch: () -> Unit = {
                dispatcher.dispatch(InboxAction.UnmatchClicked(targetUser))
            }
            // The tap gives a long-press haptic and sends the connection model together with its
            // section type and row index.
            val onTap: () -> Unit = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                dispatcher.dispatch(InboxAction.ConnectionClicked(connectionModel, sectionType, index))
            }
            // animateItem uses the stable userId_section keys to fade rows in (220 ms) and out
            // (180 ms) and to spring them into new positions when the list changes.
            Box(
                modifier = Modifier.animateItem(
                    fadeInSpec = tween(220),
                    placementSpec = spring(dampingRatio = 0.85f, stiffness = 400f),
                    fadeOutSpec = tween(180)
                )
            ) {
                // isStartChat picks NewMatchRowV2; other rows use ConnectionRowFeaturedImage,
                // which also receives isUnread. Only NewMatchRowV2 receives isHidden, which is
                // true for rows in the HIDDEN section.
                if (item.isStartChat) {
                    NewMatchRowV2(
                        ActionRowType.Connection,
                        item.avatarUrl ?: "",
                        item.name,
                        item.message,
                        onTap,
                        onReport,
                        onBlock,
                        onUnMatch,
                        badge = item.avatarBadge,
                        isVerified = item.isVerified,
                        isOnline = item.isOnline,
                        isHidden = sectionType == InboxSectionType.HIDDEN,
                        showDivider = showDivider,
                        coordinator = coordinator,
                        timestamp = item.dramerenExpiresTimer
                    )

                } else {
                    ConnectionRowFeaturedImage(
                        ActionRowType.Connection,
                        item.avatarUrl ?: "",
                        item.name,
                        item.message,
                        item.isUnread,
                        onTap,
                        onReport,
                        onBlock,
                        onUnMatch,
                        badge = item.avatarBadge,
                        isOnline = item.isOnline,
                        isVerified = item.isVerified,
                        showDivider = showDivider,
                        coordinator = coordinator,
                        timestamp = item.dramerenExpiresTimer
                    )
                }
            }
        }
    }


    // View more button, loading indicator or error row (shown when section is expanded)
    item(
        key = "${sectionType.name}_view_more",
        contentType = "view_more"
    ) {
        // The footer item is always in the list under a stable key and only its content fades, so
        // the list never inserts or removes an item when paging flags change. It is visible only
        // when the section is expanded and at least one of hasMore, isLoadingMore or loadMoreError
        // is true.
        AnimatedVisibility(
            visible = section.isExpanded && (section.hasMore || section.isLoadingMore || section.loadMoreError),
            enter = fadeIn(tween(180)),
            exit = fadeOut(tween(150))
        ) {

            // Keyed on the (error, loading) pair, with error checked first: (true, true) shows the
            // error row, (false, true) the spinner, and (false, false) the view-more button.
            Crossfade(
                targetState = section.loadMoreError to section.isLoadingMore,
                animationSpec = tween(200),
                label = "view_more_crossfade"
            ) { (hasError, isLoading) ->
                when {
                    // Both the retry and the button give a text-handle haptic before dispatching
                    // with this section's type. ViewMoreErrorRow adds its own long-press haptic
                    // before calling onRetry.
                    hasError -> ViewMoreErrorRow(
                        onRetry = {
                            haptic.performHapticFeedback(
                                HapticFeedbackType.TextHandleMove
                            )
                            dispatcher.dispatch(InboxAction.RetrySection(sectionType))
                        }
                    )
                    isLoading -> ViewMoreLoadingRow()
                    else -> ViewMoreButton(
                        onClick = {
                            haptic.performHapticFeedback(
                                HapticFeedbackType.TextHandleMove
                            )
                            dispatcher.dispatch(InboxAction.ViewMore(sectionType))
                        }
                    )
                }
            }
        }
    }
}

/**
 * visible is forwarded as ScreenHeader's isExpanded, so false yields the non-expanded header
 * rather than no header.
 */
@Composable
private fun ExpandedHeader(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    ScreenHeader(
        title = stringResource(R.string.inbox_s_matches_to_your_preferences),
        modifier = modifier,
        isExpanded = visible

    )
}

/**
 * Forwards both CTA flags into TwoButtonState, and both callbacks unchanged, to TabEmptyScreen
 * inside the shared full-screen layout.
 */
@Composable
private fun InboxEmptyStateLayout(
    visible: Boolean,
    showDiscoverCta: Boolean,
    showEliteCta: Boolean,
    onDiscoverClicked: () -> Unit,
    onEliteClicked: () -> Unit
) {
    InboxFullScreenLayout(
        visible = visible,
        ) {
            TabEmptyScreen(
                emptyState = DiscoveryState.TwoButtonState(
                    showPrimaryButton = showDiscoverCta,
                    showSecondaryButton = showEliteCta
                ),
                onAction = onDiscoverClicked,
                onPrimaryAction = onEliteClicked
            )
        }
}


/**
 * Shared by the error and empty states: the header sits on top, then a box fills the remaining
 * height and centers the content.
 */
@Composable
private fun InboxFullScreenLayout(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color)
    ) {
        ExpandedHeader(visible = visible)
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
