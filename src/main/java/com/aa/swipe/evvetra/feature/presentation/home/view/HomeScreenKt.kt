/*
 * Shows a home screen made of a community top bar over a three-page horizontal pager: home feed,
 * local feed and a CalviMex tab. A toast, a report sheet and a ban banner are layered on top of
 * the pager. The screen keeps only its pager state, two list scroll states and a coroutine scope.
 * Every user event leaves as an action or analytics event sent through the one ActionDispatcher.
 * Since swiping is turned off, pages change only through the top bar's scrollToPage callback. The
 * overlays read both feeds' view states and pick one per recomposition.
 */
package com.aa.swipe.evvetra.feature.presentation.home.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import app.designtokens2.tokenBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.aa.swipe.evvetra.feature.presentation.calvimex.view.CalviMexTab
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.PostFeed
import com.app.swipe.evvetra.feature.presentation.report.view.ReportSheet
import app.events.AnalyticsEvent
import app.events.HomeViewState
import topbar.CommunityTopBar
import app.topbar.TopBarCommunityModel
import topbar.TopBarScope
import icons.TopBarIcons
import design.tokens.ModeColor
import design.tokens.SemanticSpacingTokens
import discover.group.CalviMexAction
import dispatch.ActionDispatcher
import guidelines.GuidelinesAction
import banner.BanBannerScope
import banner.PermanentBanBanner
import banner.TemporaryBanBanner
import ui.toast.Action
import ui.toast.SingleLine
import ui.toast.ToastScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState

/**
 * Stateless apart from remembered UI state: everything shown comes from viewState, and user input
 * is turned into dispatcher calls rather than handled here.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    snackBarHostState: SnackbarHostState,
    viewState: HomeViewState,
    dispatcher: ActionDispatcher
) {
    // The Box stacks its children, so the toast, report sheet and banner declared after the Column
    // draw over it, in that order.
    Box {
        // Status bar padding applies only to this column; the toasts below take navigation bar
        // insets on their own.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .tokenBackground(ModeColor.background)
                .statusBarsPadding(),
        ) {
            // The count of 3 must match the three branches of the when inside the pager; any extra
            // page would render empty.
            val pagerState = rememberPagerState(pageCount = {
                3
            })

            val scope = rememberCoroutineScope()
            // Each feed has its own list state, so its scroll position survives paging and
            // scrollToPage can reset the right one.
            val homeFeedLazyListState = rememberLazyListState()
            val localFeedLazyListState = rememberLazyListState()
            val lifecycleOwner = LocalLifecycleOwner.current

            val currentPage = pagerState.currentPage
            // Runs again whenever the settled page or the lifecycle owner changes, and only page 2
            // sends TabDisplayed. Moving from page 0 to 2 sends it once, and moving back to 0
            // sends nothing.
            LaunchedEffect(currentPage, lifecycleOwner) {
                if (pagerState.currentPage == 2) {
                    dispatcher.dispatch(CalviMexAction.TabDisplayed)
                }
            }

            // Trace: on page 0, tapping tab 1 animates to page 1 and logs index 1, then scrolls
            // the local feed to the top. Tapping tab 0 while already on page 0 logs nothing and
            // only scrolls the home feed to the top. Tab 2 has no list to reset.
            val scrollToPage: (Int) -> Unit = { page ->
                scope.launch {
                    if (pagerState.currentPage != page) {
                        // This suspends until the animation ends, so the dispatch and the checks
                        // below see the new page. If the scope is cancelled mid-animation, nothing
                        // after this line runs.
                        pagerState.animateScrollToPage(page)
                        dispatcher.dispatch(AnalyticsEvent.HomeCommunityTabSelected(index = page))
                    }
                    // Once the selected tab is shown, reset its feed to the top
                    if (pagerState.currentPage == 0 && page == 0) {
                        homeFeedLazyListState.scrollToItem(0)
                    } else if (pagerState.currentPage == 1 && page == 1) {
                        localFeedLazyListState.scrollToItem(0)
                    }
                }
            }

            // top bar
            TopBarScope.CommunityTopBar(
                TopBarCommunityModel(
                    scrollToPage,
                    { _: String -> dispatcher.dispatch(AnalyticsEvent.CurrentUserAvatarTapped) },
                    { dispatcher.dispatch(AnalyticsEvent.ActivityTapped) },
                    listOf(
                        stringResource(viewState.homeResources.homePostFeedText),
                        stringResource(viewState.homeResources.localPostFeedText),
                        stringResource(viewState.homeResources.calviMexFeedText),
                    ),
                    TopBarIcons.logo,
                    viewState.hasNewActivity,
                    viewState.newActivityCounter,
                    viewState.currentUserId,
                    viewState.currentUserImageUrl,
                    viewState.avatarVisible,
                )
            )

            Spacer(modifier = Modifier.height(SemanticSpacingTokens.small.padding))

            // pager
            HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                when (page) {
                    // The home and local pages share PostFeed and differ only in list state, view
                    // state and the local flag.
                    0 -> {
                        PostFeed(
                            navController = navController,
                            listState = homeFeedLazyListState,
                            viewState = viewState.postFeedViewState,
                            dispatcher = dispatcher,
                            local = false,
                        )
                    }

                    1 -> {
                        PostFeed(
                            navController = navController,
                            listState = localFeedLazyListState,
                            viewState = viewState.localPostFeedViewState,
                            dispatcher = dispatcher,
                            local = true,
                        )
                    }

                    // Arriving on this page also triggers the TabDisplayed effect above.
                    2 -> {
                        CalviMexTab(
                            viewState = viewState.calviMexTabViewState,
                            dispatcher = dispatcher
                        )
                    }
                }
            }
        }

        // Toast: an action toast when either feed asks for one and has a target,
        // otherwise a single-line toast.
        val showActionToast = viewState.postFeedViewState.postToastClickable ||
            viewState.localPostFeedViewState.postToastClickable
        // The home feed's author id wins, and the local one is used only when it is null. For
        // example, a null home id and a local id of "u1" give "u1".
        val toastTarget = viewState.postFeedViewState.postToastAuthorId
            ?: viewState.localPostFeedViewState.postToastAuthorId
        // Both checks are needed: a clickable toast without an author id falls back to the
        // single-line toast, and the null check lets onClick use toastTarget as non-null.
        if (showActionToast && toastTarget != null) {
            ToastScope.Action(
                WindowInsets.navigationBars.asPaddingValues(),
                hostState = snackBarHostState,
                onClick = { dispatcher.dispatch(AnalyticsEvent.ToastTapped(toastTarget)) }
            )
        } else {
            // This variant has no click handler, so tapping it dispatches nothing.
            ToastScope.SingleLine(
                WindowInsets.navigationBars.asPaddingValues(),
                hostState = snackBarHostState,
            )
        }

        // Report state: the local feed's report is used while it is visible,
        // otherwise the home feed's.
        val banner = if (viewState.localPostFeedViewState.reportState.sheetVisible) {
            viewState.localPostFeedViewState.reportState
        } else {
            viewState.postFeedViewState.reportState
        }

        // Bottom sheet
        ReportSheet(
            viewState = banner,
            snackBarHostState = snackBarHostState,
            dispatcher = dispatcher,
        )

        // Ban banner, faded in while the user is banned.
        AnimatedVisibility(
            visible = viewState.isUserBanned,
            enter = fadeIn(),
        ) {
            // One lambda is shared by both banner variants, so either one sends the same
            // guidelines action.
            val onGuidelinesTap = { dispatcher.dispatch(GuidelinesAction.CommunityGuidelinesTapped) }
            if (viewState.isBanPermanent) {
                BanBannerScope.PermanentBanBanner(
                    resources = viewState.moderationResources,
                    onTap = onGuidelinesTap,
                )
            } else {
                // banDuration is handed over as an end time in epoch milliseconds, not as a length
                // of time.
                BanBannerScope.TemporaryBanBanner(
                    endEpochMillis = viewState.banDuration,
                    resources = viewState.moderationResources,
                    onTap = onGuidelinesTap,
                )
            }
        }
    }
}
