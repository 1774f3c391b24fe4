/*
 * Renders one community group's detail screen as a single scrolling list. The list holds an
 * expanded group header, a sticky bar with a compact top bar and three tabs (trending feed, local
 * feed, members), then the selected tab's posts or member rows. Every tap becomes an action or UI
 * event sent through the ActionDispatcher. The screen itself keeps only the selected tab index and
 * the list scroll state; everything else comes from GroupDetailsViewState. Overlays for toasts,
 * the report sheet, the delete dialog, the create-post button and a full-screen spinner share one
 * Box above the list.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import dispatch.ActionDispatcher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import circlebutton.CircleButtons
import circlebutton.LargeIconButton
import com.aa.swipe.evvetra.feature.presentation.components.refresh.RefreshBlock
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view.DeleteConfirmationDialog
import com.aa.swipe.evvetra.feature.presentation.groupfeed.view.GroupFeedStandardPost
import com.app.swipe.evvetra.feature.presentation.report.view.ReportSheet
import app.community.CommunityItem
import com.aa.swipe.R
import design.tokens.ButtonCircleLargeSizeTokens
import design.tokens.ButtonCircleLargeSpacing
import design.tokens.EmptyBlockSpacingTokens
import design.tokens.ModeColor
import design.tokens.SemanticColor
import design.tokens.SocialGroupForegroundTokens
import emptyblock.EmptyBlock
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsAction
import app.group.state.GroupDetailsViewState
import app.ui.UiEvent
import app.groupmembers2.GroupMemberAction
import app.groupmembers.view.GroupMemberRow
import app.match.PostFeedItem
import app.match.PostFeedViewState
import app.report.model.ReportViewState
import rowheader.RowHeaderGroupModel
import rowheader.RowHeaderGroup
import rowheader.RowHeaders
import tabs.TabRow
import tabs.Tabs
import ui.toast.Action
import ui.toast.SingleLine
import ui.toast.ToastScope
import app.tokens.ColorToken
import app.designtokens2.tokenBackground
import tokens.elevation
import topbar.TopBar
import topbar.TopBarPageGroup
import app.topbar.TopBarPageGroupModel
import app.topbar.TopBarPageMenuOption

/**
 * Maps a group theme id to the create-post button's background. Ids 1 to 5 pick the matching
 * social group color. Any other value, such as 0, a negative id or 7, falls back to SocialGroup6.
 */
@Composable
private fun getBackgroundColorToken(index: Int): ColorToken {
    val backgroundColor = when (index) {
        1 -> SemanticColor.SocialGroup1.normal
        2 -> SemanticColor.SocialGroup2.normal
        3 -> SemanticColor.SocialGroup3.normal
        4 -> SemanticColor.SocialGroup4.normal
        5 -> SemanticColor.SocialGroup5.normal
        else -> SemanticColor.SocialGroup6.normal
    }
    return backgroundColor
}

/**
 * Builds the model for the expanded header at the top of the list. The join state decides three
 * things: the CTA text (joined vs join), the first menu label (leave vs join this group) and
 * isPublic, which is true only while the user has not joined. The two insets parameters pass
 * through as top and bottom insets. The one call here sends zero bottom insets, unlimited
 * description lines and proId 0.
 */
@Composable
fun getRowHeaderGroupModel(
    viewState: GroupDetailsViewState,
    dispatcher: ActionDispatcher,
    communityItem: CommunityItem,
    isAndroid: Boolean = true,
    maxLines: Int = 2,
    proId: Int,
    startPadding: WindowInsets = WindowInsets.statusBars,
    topPadding: WindowInsets = WindowInsets.navigationBars
): RowHeaderGroupModel {
    val iconBackground = communityItem.themeId
    val iconText = communityItem.title
    // The members count is both the plural quantity and the format argument. So 1 selects the
    // singular string, while 12 selects the plural form filled with 12.
    val memberCount = pluralStringResource(
        viewState.resources.membersText,
        communityItem.membersCount,
        communityItem.membersCount
    )
    // A null description becomes an empty string, so the header always gets non-null content.
    val description = communityItem.description ?: ""
    val communityIconUrl = communityItem.coverImageUrl
    val badgeBackgroundColor = viewState.resources.readMoreText
    val badgeForegroundColor = viewState.resources.readLessText
    val badgeIcon =
        if (communityItem.joined) viewState.resources.joinedCtaText else viewState.resources.joinCtaText
    val primaryIcon = R.drawable.ic_caret_left_light
    val secondaryIcon = R.drawable.ic_options_light
    val badgeIconColor =
        if (communityItem.joined) viewState.resources.leaveThisGroupOption else viewState.resources.joinThisGroupOption
    // The first menu option's label and its action both follow communityItem.joined: leave when
    // joined, join otherwise.
    val tapMenuItemRowMenuClicked: () -> Unit = { dispatchRowClick(communityItem, dispatcher) }
    val tapMenuAddGroupMenuClicked: () -> Unit = { dispatchAddAction(dispatcher) }
    val menuItems = listOf(
        TopBarPageMenuOption(badgeIconColor, tapMenuItemRowMenuClicked),
        TopBarPageMenuOption(viewState.resources.cancelOption, tapMenuAddGroupMenuClicked)
    )
    // The header's options callback sends the direct Join/LeaveGroupTapped actions carrying proId.
    // Its cancel callback closes the screen.
    val tapHeaderOptionsClicked: () -> Unit = { dispatchRowClickAt(communityItem, dispatcher, proId) }
    val tapHeaderBackClicked: () -> Unit = { dispatchOptionsClick(dispatcher) }
    val model = RowHeaderGroupModel(
        id = iconBackground,
        title = iconText,
        subtitle = memberCount,
        content = description,
        imageUrl = communityIconUrl,
        readMoreText = badgeBackgroundColor,
        readLessText = badgeForegroundColor,
        joinCtaText = badgeIcon,
        leadingIconId = primaryIcon,
        trailingIconId = secondaryIcon,
        contentOptions = menuItems,
        onOptionsTapped = tapHeaderOptionsClicked,
        onCancelTapped = tapHeaderBackClicked,
        isPublic = !communityItem.joined,
        showIcons = isAndroid,
        maxLines = maxLines,
        topInsets = startPadding,
        bottomInsets = topPadding
    )
    return model
}

/**
 * Menu variant of the join toggle. A joined group yields LeaveGroupFromMenuTapped, otherwise
 * JoinGroupFromMenuTapped, and both carry the community id and title.
 */
private fun dispatchRowClick(item: CommunityItem, dispatcher: ActionDispatcher) {
    if (item.joined == true) {
        dispatcher.dispatch(
            GroupDetailsAction.LeaveGroupFromMenuTapped(
                groupName = item.title,
                id = item.communityId
            )
        )
    } else {
        dispatcher.dispatch(
            GroupDetailsAction.JoinGroupFromMenuTapped(
                groupName = item.title,
                id = item.communityId
            )
        )
    }
}

private fun dispatchAddAction(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(GroupDetailsAction.CancelGroupMenuTapped)
}

/**
 * Same join/leave choice as dispatchRowClick, but with the direct Tapped actions. These also carry
 * the proId given to getRowHeaderGroupModel, which populateLazyColumn sets to 0.
 */
private fun dispatchRowClickAt(item: CommunityItem, dispatcher: ActionDispatcher, proId: Int) {
    if (item.joined == true) {
        dispatcher.dispatch(
            GroupDetailsAction.LeaveGroupTapped(
                groupName = item.title,
                id = item.communityId,
                proId = proId
            )
        )
    } else {
        dispatcher.dispatch(
            GroupDetailsAction.JoinGroupTapped(
                groupName = item.title,
                id = item.communityId,
                proId = proId
            )
        )
    }
}

/**
 * Bound to the expanded header's onCancelTapped, so that tap closes group details.
 */
private fun dispatchOptionsClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(GroupDetailsAction.CloseGroupDetailsTapped)
}

/**
 * Builds the compact top bar shown in the sticky header once the expanded header scrolls off the
 * first slot. It mirrors the expanded header: same theme id, title, icons, CTA text and two menu
 * options. Back closes the screen, and the CTA sends the direct join or leave action with proId
 * fixed at 0.
 */
private fun buildRowHeaderModel(
    viewState: GroupDetailsViewState,
    dispatcher: ActionDispatcher,
    item: CommunityItem,
    platformInsets: WindowInsets,
): TopBarPageGroupModel {
    val assetId = item.themeId
    val pageTitle = item.title
    val tapBack = { dispatchMembersClick(dispatcher) }
    val tapOptions = { dispatchRowTap(item, dispatcher) }
    val primaryIcon = R.drawable.ic_caret_left_light
    val secondaryIcon = R.drawable.ic_options_light
    val socialAction = if (item.joined) viewState.resources.joinedCtaText else viewState.resources.joinCtaText
    val tapSocialAction = { dispatchRowActionAt(item, dispatcher) }
    val optionsLabel = if (item.joined) viewState.resources.leaveThisGroupOption else viewState.resources.joinThisGroupOption
    val optionCreateLabel = viewState.resources.cancelOption
    val tapCreate = { dispatchCreatePost(dispatcher) }
    val options = listOf(
        TopBarPageMenuOption(optionsLabel, tapOptions),
        TopBarPageMenuOption(optionCreateLabel, tapCreate)
    )
    return TopBarPageGroupModel(
        themeId = assetId,
        title = pageTitle,
        windowInsets = platformInsets,
        backIcon = primaryIcon,
        optionsIcon = secondaryIcon,
        ctaText = socialAction,
        onCtaTapped = tapSocialAction,
        menuOptions = options,
        onBackTapped = tapBack
    )
}

/**
 * Sends the same menu join/leave actions as dispatchRowClick, for the compact bar's first menu
 * option.
 */
private fun dispatchRowTap(item: CommunityItem, dispatcher: ActionDispatcher) {
    if (item.joined == true) {
        dispatcher.dispatch(
            GroupDetailsAction.LeaveGroupFromMenuTapped(
                groupName = item.title,
                id = item.communityId
            )
        )
    } else {
        dispatcher.dispatch(
            GroupDetailsAction.JoinGroupFromMenuTapped(
                groupName = item.title,
                id = item.communityId
            )
        )
    }
}

/**
 * The compact bar's second menu option sends the same CancelGroupMenuTapped as the expanded
 * header's.
 */
private fun dispatchCreatePost(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(GroupDetailsAction.CancelGroupMenuTapped)
}

/**
 * CTA handler of the compact bar: joined groups send LeaveGroupTapped, others JoinGroupTapped,
 * always with proId 0.
 */
private fun dispatchRowActionAt(item: CommunityItem, dispatcher: ActionDispatcher) {
    if (item.joined == true) {
        dispatcher.dispatch(
            GroupDetailsAction.LeaveGroupTapped(
                groupName = item.title,
                id = item.communityId,
                proId = 0
            )
        )
    } else {
        dispatcher.dispatch(
            GroupDetailsAction.JoinGroupTapped(
                groupName = item.title,
                id = item.communityId,
                proId = 0
            )
        )
    }
}

/**
 * Back arrow of the compact bar closes group details.
 */
private fun dispatchMembersClick(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(GroupDetailsAction.CloseGroupDetailsTapped)
}

/**
 * Hosts the whole screen for one group; groupId goes with every load, refresh and create-post
 * event. The selected tab index is remembered state shared with the tab row through
 * populateLazyColumn, so a tap there updates this screen too.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GroupDetailsScreen(
    navController: NavController,
    snackBarHostState: SnackbarHostState,
    viewState: GroupDetailsViewState,
    dispatcher: ActionDispatcher,
    groupId: Int
) {
    // Tab index: 0 is the trending feed, 1 the local feed and 2 the members list, matching the
    // order of the tab labels in populateLazyColumn.
    val selectedIndex = remember { mutableStateOf(0) }
    // Loading flag of the selected tab only. It drives both the pull-refresh indicator and the
    // inline spinner item, so switching from a loading tab to an idle one hides both. Any index
    // above 1 reads the members state.
    val bg = when (selectedIndex.value) {
        0 -> {
            viewState.groupFeedViewState.loadingVisible
        }
        1 -> {
            viewState.localGroupFeedViewState.loadingVisible
        }
        else -> {
            viewState.groupMemberViewState.loadingVisible
        }
    }

    // Pull to refresh reloads the content of the selected tab
    val backClick: () -> Unit = {
        when (selectedIndex.value) {
            // The boolean passed to GroupFeedDisplayed selects the local feed. An index outside 0 to 2
            // refreshes nothing.
            0 -> dispatcher.dispatch(UiEvent.GroupFeedDisplayed(false, groupId))
            1 -> dispatcher.dispatch(UiEvent.GroupFeedDisplayed(true, groupId))
            2 -> {
                // The members tab refreshes through its own GroupMemberAction rather than a feed
                // event.
                dispatcher.dispatch(GroupMemberAction.GroupMembersRefreshed(groupId = groupId))
            }
        }
    }

    // refreshing mirrors the selected tab's loading flag, so the indicator stays until the view
    // state reports loading done.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = bg,
        onRefresh = backClick
    )

    // Runs on every resume, including the first, and restarts only if the dispatcher instance
    // changes. It first reports the screen as displayed, then hands the current back stack entry's
    // saved state to CheckForFeedUpdates.
    LifecycleResumeEffect(dispatcher) {
        dispatcher.dispatch(
            GroupDetailsAction.GroupDetailsDisplayed(
                proId = groupId
            )
        )

        // Null when there is no current back stack entry; in that case no feed update check is
        // sent.
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        savedStateHandle?.let { handle ->
            var isLocalTab = selectedIndex.value == 1
            // Only whether the new_post_created entry exists is used here, not its value. On the
            // trending tab a present entry leaves the tab unchanged and the check goes out with
            // local = false.
            val isNewLocalPostCreated = handle.get<Long>("new_post_created")
            // A new post switches the members tab over to the local feed
            if (selectedIndex.value == 2 && isNewLocalPostCreated != null) {
                selectedIndex.value = 1
                isLocalTab = true
            }
            dispatcher.dispatch(
                UiEvent.CheckForFeedUpdates(
                    local = isLocalTab,
                    savedStateHandle = handle
                )
            )
        }

        // Nothing needs undoing on pause or dispose.
        onPauseOrDispose { }
    }
    // Each of these effects runs on first composition and again whenever its flag changes. So all
    // three data sets are requested when the screen opens, whichever tab is selected. Each is
    // requested again any time the view state hides that content.
    LaunchedEffect(viewState.groupFeedViewState.contentVisible) {
        if (!viewState.groupFeedViewState.contentVisible) {
            dispatcher.dispatch(UiEvent.GroupFeedDisplayed(false, groupId))
        }
    }

    LaunchedEffect(viewState.localGroupFeedViewState.contentVisible) {
        if (!viewState.localGroupFeedViewState.contentVisible) {
            dispatcher.dispatch(UiEvent.GroupFeedDisplayed(true, groupId))
        }
    }

    // Members load when their list is not visible; later pages come from the last-row check in
    // populateLazyColumn.
    LaunchedEffect(viewState.groupMemberViewState.membersVisible) {
        if (!viewState.groupMemberViewState.membersVisible) {
            dispatcher.dispatch(
                GroupMemberAction.GroupMembersDisplayed(
                    groupId = groupId
                )
            )
        }
    }

    // One list state serves every tab, so the scroll position carries over when switching tabs.
    val detailsLazyColumnListState = rememberLazyListState()
    // True while the expanded header item is the first visible item. derivedStateOf makes readers
    // recompose only when this boolean flips, not on every scroll offset.
    val bottomSheetVisible = remember {
        derivedStateOf { isListAtTop(detailsLazyColumnListState) }
    }
    // Either feed's scrollToTop flag jumps the shared list back to the header, whichever tab is
    // showing. A false value does nothing.
    LaunchedEffect(viewState.localGroupFeedViewState.scrollToTop) {
        if (viewState.localGroupFeedViewState.scrollToTop) {
            detailsLazyColumnListState.scrollToItem(0)
        }
    }

    LaunchedEffect(viewState.groupFeedViewState.scrollToTop) {
        if (viewState.groupFeedViewState.scrollToTop) {
            detailsLazyColumnListState.scrollToItem(0)
        }
    }

    // Children stack in order, so the later overlays (toast host, report sheet, dialog, spinner)
    // draw above the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .tokenBackground(ModeColor.background)
    ) {
        val selectedCommunityItem = viewState.communityItem

        // Without a community item, only the loading overlay below is drawn.
        if (selectedCommunityItem != null) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = detailsLazyColumnListState
            ) {
                populateLazyColumn(
                    selectedIndex,
                    viewState,
                    dispatcher,
                    selectedCommunityItem,
                    bottomSheetVisible,
                    bg,
                    groupId
                )
            }

            // The create-post button is always visible and tinted by getBackgroundColorToken from
            // the group's theme id.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn()
            ) {
                CircleButtons.LargeIconButton(
                    { dispatcher.dispatch(UiEvent.CreatePostFabTapped(groupId)) },
                    R.drawable.ic_create_post,
                    getBackgroundColorToken(selectedCommunityItem.themeId),
                    SocialGroupForegroundTokens.getDefault(),
                    Modifier
                        .padding(ButtonCircleLargeSpacing.margin.padding)
                        .elevation(ButtonCircleLargeSizeTokens.elevation)
                )
            }

            // A clickable toast is requested if either feed asks for one. The trending feed's
            // author id wins over the local feed's, and a tap sends it through dispatchUrlClick as
            // the url.
            val showError = viewState.groupFeedViewState.postToastClickable || viewState.localGroupFeedViewState.postToastClickable
            val errorText =
                viewState.groupFeedViewState.postToastAuthorId ?: viewState.localGroupFeedViewState.postToastAuthorId

            // Without an id to send, even a clickable request falls back to the plain single-line
            // toast host.
            if (showError && errorText != null) {
                ToastScope.Action(WindowInsets.statusBars.asPaddingValues(), snackBarHostState) {
                    dispatchUrlClick(dispatcher, errorText)
                }
            } else {
                ToastScope.SingleLine(WindowInsets.statusBars.asPaddingValues(), snackBarHostState)
            }

            // The sheet shows whichever feed's report state activeReportViewState picks.
            ReportSheet(
                activeReportViewState(viewState),
                snackBarHostState,
                dispatcher
            )

            // One dialog serves both feeds. Confirm and dismiss send bare actions with no post or
            // feed argument.
            AnimatedVisibility(
                visible = viewState.groupFeedViewState.deletePostDialogVisible || viewState.localGroupFeedViewState.deletePostDialogVisible
            ) {
                DeleteConfirmationDialog(
                    onDismissRequest = { dispatcher.dispatch(GroupDetailsAction.DismissDeleteDialog) },
                    onConfirmation = { dispatcher.dispatch(GroupDetailsAction.DeletePostConfirmed) }
                )
            }
        }

        // Screen-wide loading flag, separate from the per-tab flag. It is drawn last so it covers
        // the list and other overlays, and it fades out when cleared.
        AnimatedVisibility(
            visible = viewState.loadingVisible,
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Reading firstVisibleItemIndex inside derivedStateOf makes the result follow scrolling. Index 0
 * is the expanded header, so any scroll that keeps part of it on screen still counts as at the
 * top.
 */
fun isListAtTop(state: LazyListState): Boolean {
    return state.firstVisibleItemIndex == 0
}

/**
 * Fills the list in a fixed order: expanded header, a sticky header with the compact bar and tabs,
 * an inline spinner, an empty-state slot, then the selected tab's content. Because
 * selectedTabId.value is read here, a tab change rebuilds the list contents. isSticky is true
 * while the list is at its top, loadingVisible is the selected tab's flag, and proId is the group
 * id.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateLazyColumn(
    selectedTabId: MutableState<Int>,
    viewState: GroupDetailsViewState,
    dispatcher: ActionDispatcher,
    communityItem: CommunityItem,
    isSticky: State<Boolean>,
    loadingVisible: Boolean,
    proId: Int,
) {
    // maxLines of Int.MAX_VALUE shows the full description. Zero insets replace the navigation-bar
    // default for the header's bottom.
    item {
        RowHeaders.RowHeaderGroup(
            getRowHeaderGroupModel(
                viewState = viewState,
                dispatcher = dispatcher,
                communityItem = communityItem,
                maxLines = Int.MAX_VALUE,
                proId = 0,
                topPadding = WindowInsets(0.dp)
            )
        )
    }
    // Stays pinned at the top edge once the header item scrolls away, keeping the tabs reachable.
    stickyHeader {
        Column {
            // The compact top bar only shows once the list has been scrolled
            if (!isSticky.value) {
                TopBar.Page.TopBarPageGroup(
                    buildRowHeaderModel(viewState, dispatcher, communityItem, WindowInsets.statusBars)
                )
            }
            // A tap on the already selected tab sends nothing. A new index is dispatched as
            // TabSelected first and then stored, which rebuilds the list for that tab.
            Tabs.TabRow(
                listOf(
                    stringResource(viewState.resources.trendingTab),
                    stringResource(viewState.resources.localTab),
                    stringResource(viewState.resources.membersTab)
                ),
                selectedTabId
            ) { index ->
                if (selectedTabId.value != index) {
                    dispatcher.dispatch(GroupDetailsAction.TabSelected(index))
                }
                selectedTabId.value = index
            }
        }
    }
    item {
        AnimatedVisibility(
            visible = loadingVisible,
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }

    // Only the feed tabs have a PostFeedViewState. On the members tab it stays null, so the empty
    // block is skipped and no footer is added.
    var feedViewState: PostFeedViewState? = null
    when (selectedTabId.value) {
        0 -> {
            feedViewState = viewState.groupFeedViewState
        }
        1 -> {
            feedViewState = viewState.localGroupFeedViewState
        }
    }

    item {
        val currentFeedViewState = feedViewState
        // The empty block's button sends the same create-post event for this group as the floating
        // button.
        if (currentFeedViewState != null && currentFeedViewState.emptyVisible) {
            EmptyBlock(
                currentFeedViewState.emptyTitle,
                currentFeedViewState.emptySubtitle,
                Modifier
                    .fillMaxWidth()
                    .padding(top = EmptyBlockSpacingTokens.horizontalPadding.padding),
                EmptyBlockSpacingTokens.horizontalPadding,
                EmptyBlockSpacingTokens.horizontalPadding,
                buttonText = currentFeedViewState.emptyCtaText,
                onButtonClick = { dispatcher.dispatch(UiEvent.CreatePostFabTapped(proId)) }
            )
        }
    }

    when (selectedTabId.value) {
        0 -> {
            val feedItems: List<PostFeedItem> = viewState.groupFeedViewState.feedItems
            // Each post receives only its index and the whole feed state; the item value itself is
            // not used here.
            itemsIndexed(feedItems) { index, _ ->
                GroupFeedStandardPost(
                    viewState.groupFeedViewState,
                    dispatcher,
                    false,
                    proId,
                    index
                )
            }
            item {
                // The footer reads the same loading flag as the inline spinner, so it is hidden
                // while that tab loads.
                feedFooter(loadingVisible, feedViewState, dispatcher, false, proId)
            }
        }
        1 -> {
            val feedItems: List<PostFeedItem> = viewState.localGroupFeedViewState.feedItems
            itemsIndexed(feedItems) { index, _ ->
                GroupFeedStandardPost(
                    viewState.localGroupFeedViewState,
                    dispatcher,
                    true,
                    proId,
                    index
                )
            }
            item {
                feedFooter(loadingVisible, feedViewState, dispatcher, true, proId)
            }
        }

        2 -> {
            // Members are laid out three per row. For example, 7 members give rows of 3, 3 and 1,
            // so lastIndex is 2.
            val memberList = viewState.groupMemberViewState.groupMembers.chunked(3)
            itemsIndexed(memberList) { index, members ->
                // Reaching the last row asks for the next page of members
                if (memberList.lastIndex == index) {
                    // This fires whenever the last row is composed, for example when it scrolls
                    // back into view. An empty member list has no rows and sends no request.
                    dispatcher.dispatch(GroupMemberAction.LoadMoreGroupMembers(proId))
                }
                GroupMemberRow(members, dispatcher)
            }
        }
    }
}

/**
 * Adds the refresh footer under a feed only when the selected tab is not loading and its feed is
 * non-null and not empty. Viewing and tapping the footer send separate events tagged with isLocal,
 * and only the tap carries proId.
 */
@Composable
private fun feedFooter(
    loadingVisible: Boolean,
    feedViewState: PostFeedViewState?,
    dispatcher: ActionDispatcher,
    isLocal: Boolean,
    proId: Int
) {
    if (!loadingVisible) {
        if (feedViewState != null && !feedViewState.emptyVisible) {
            RefreshBlock(
                { dispatcher.dispatch(UiEvent.FooterRefreshViewed(isLocal)) },
                { dispatcher.dispatch(UiEvent.FooterRefreshTapped(isLocal, proId)) }
            )
        }
    }
}

/**
 * Sends a toast tap with the given text as its url; GroupDetailsScreen passes the feeds'
 * postToastAuthorId here.
 */
fun dispatchUrlClick(
    dispatcher: ActionDispatcher,
    cta: String
) {
    dispatcher.dispatch(GroupDetailsAction.ToastTapped(url = cta))
}

/**
 * The local feed's report state wins while its sheet is visible. Otherwise the trending feed's
 * state is returned, whether its sheet is visible or not.
 */
private fun activeReportViewState(viewState: GroupDetailsViewState): ReportViewState {
    if (viewState.localGroupFeedViewState.reportState.sheetVisible) {
        return viewState.localGroupFeedViewState.reportState
    }
    return viewState.groupFeedViewState.reportState
}
