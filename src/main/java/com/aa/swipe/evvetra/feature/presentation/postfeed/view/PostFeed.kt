/*
 * Renders a feed of posts and turns every gesture and lifecycle event into a FeedAction sent
 * through the dispatcher, so the composable holds no feed logic of its own. PostFeedViewState
 * decides which layers show: the list, a loading spinner, empty and error blocks, a create-post
 * button and a comments prompt. Each row builds its models from a PostFeedItem and small
 * remembered action objects from this package, which capture the dispatcher, the item and the
 * local flag. PostViewedControl runs beside the list and reports a viewed post each time scrolling
 * stops.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavController
import circlebutton.CircleButtons
import circlebutton.LargeIconButton
import com.aa.swipe.evvetra.feature.presentation.components.refresh.RefreshBlock
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view.PostCommentsPrompt
import app.designtokens2.tokenBackground
import tokens.elevation
import dispatch.ActionDispatcher
import app.match.FeedAction
import app.match.PostFeedViewState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import design.tokens.ButtonCircleLargeSizeTokens
import kotlinx.coroutines.flow.distinctUntilChanged
import model.StandardPostModel
import com.aa.swipe.R
import emptyblock.EmptyBlock
import design.tokens.ModeColor
import design.tokens.ButtonCircleLargeSpacing
import design.tokens.EmptyBlockSpacingTokens
import design.tokens.PostBlockTokens
import app.design.tokens.DesignTokens
import app.design.Spacing

/**
 * Feed of posts with pull to refresh, a loading indicator and empty and error states.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PostFeed(
    navController: NavController,
    listState: LazyListState,
    viewState: PostFeedViewState,
    dispatcher: ActionDispatcher,
    local: Boolean
) {
    // Runs on every resume and restarts when the dispatcher changes.
    LifecycleResumeEffect(dispatcher) {
        // Nothing is dispatched when there is no current back stack entry or it has no saved state
        // handle.
        navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
            dispatcher.dispatch(FeedAction.CheckForFeedUpdates(local, handle))
        }
        // The effect must return a pause or dispose result; this one does nothing on pause, so all
        // the work happens on resume.
        ResumeEffectResult(this)
    }

    // Runs on first composition and again each time contentVisible changes. It dispatches only
    // while the content is hidden, so it fires at start when the feed is not yet shown and again
    // whenever it turns hidden.
    LaunchedEffect(viewState.contentVisible) {
        if (!viewState.contentVisible) {
            dispatcher.dispatch(FeedAction.PostFeedDisplayed(local))
        }
    }

    // Restarts only when the flag changes, so a flag that stays true scrolls to the top once, not
    // on every recomposition.
    LaunchedEffect(viewState.scrollToTop) {
        if (viewState.scrollToTop) {
            listState.animateScrollToItem(0)
        }
    }

    // The pull indicator stays in the refreshing state while loadingVisible is true. A completed
    // pull dispatches RefreshTapped for this feed.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.loadingVisible,
        onRefresh = { dispatcher.dispatch(FeedAction.RefreshTapped(local)) }
    )
    // Height available to text only posts, 70% of the feed height
    var textOnlyHeight by remember { mutableStateOf(400.dp) }
    // Captured here because the size callback below runs outside composition and needs it to turn
    // pixels into dp.
    val density = LocalDensity.current

    // The Box layers the state column under the floating button and the comments prompt, and pull
    // to refresh covers the whole area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .tokenBackground(ModeColor.background)
            .pullRefresh(pullRefreshState)
            .onSizeChanged {
                // Replaces the 400.dp start value once the box is measured. For example, a height
                // of 2000 px at density 2.5 gives 1400 px, which is 560.dp.
                textOnlyHeight = with(density) { (it.height * 0.7).toInt().toDp() }
            }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // With no exit transition the list vanishes at once when hidden, while the other
            // states below fade in.
            AnimatedVisibility(
                visible = viewState.contentVisible,
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                // Snaps flings so that a post settles aligned to the start of the viewport.
                val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Start)
                // Called inside the visible content, so tracking starts when the list enters
                // composition and its effect is cancelled when the list leaves.
                PostViewedControl(listState, dispatcher, viewState)
                // The same gap token pads the top and bottom of the list and spaces the rows.
                val spacing = PostBlockTokens.PostSpacingTokens.gap.padding
                LazyColumn(
                    modifier = Modifier,
                    state = listState,
                    contentPadding = PaddingValues(
                        horizontal = DesignTokens.Spacing.layoutMarginPage.size,
                        vertical = spacing
                    ),
                    verticalArrangement = Arrangement.spacedBy(PostBlockTokens.PostSpacingTokens.gap.padding),
                    flingBehavior = flingBehavior
                ) {
                    val feedItems = viewState.feedItems
                    // Keys join index and post id, so keys stay unique even if two items share a
                    // post id. Moving a post changes its key: post "a" at index 0 has key "0_a"
                    // and becomes "1_a" after an insert at the top, so its row state is not
                    // carried over.
                    items(
                        count = feedItems.size,
                        key = ItemKeyFunction({ index, item -> "${index}_${item.postId}" }, feedItems),
                        contentType = ItemContentTypeFunction(feedItems)
                    ) { index ->
                        val item = feedItems[index]
                        // Composing the last row asks for the next page. With 10 items this
                        // happens when row 9 is composed, and it runs again whenever that row
                        // recomposes.
                        if (viewState.feedItems.lastIndex == index) {
                            dispatcher.dispatch(
                                FeedAction.FetchMoreAction(local)
                            )
                        }
                        // The toast text is a key of the remembered toast action below, so new
                        // text builds a new action.
                        val toastText: String? = item.getToastText(viewState.postUserInteractionResources)

                        val resources = viewState.postUserInteractionResources
                        val isEnabled = viewState.likeEnabled
                        // Each remembered action is rebuilt only when one of its keys changes, so
                        // recompositions reuse the same instance.
                        val onUserClick = remember(dispatcher, item) { ItemUserAction(dispatcher, item) }
                        val onLinkClick = remember(dispatcher, item) { ItemLinkAction(dispatcher, item) }
                        val onToastTap = remember(dispatcher, local, item, toastText) {
                            ItemToastAction(dispatcher, local, item, toastText)
                        }
                        // The last argument is false only when the item's community name equals
                        // the default group string.
                        val model = createPostAuthorModel(
                            item,
                            resources,
                            isEnabled,
                            onUserClick,
                            onLinkClick,
                            onToastTap,
                            item.communityName != stringResource(R.string.evvetra_default_group)
                        )
                        val onLikeToggle = remember(dispatcher, item, local) {
                            ItemToggleAction(dispatcher, item, local)
                        }
                        val onDelete = remember(dispatcher, item, local) {
                            ItemDeleteAction(dispatcher, item, local)
                        }
                        val isCurrentUserAuthor = item.isCurrentUserAuthor
                        val onReport = remember(dispatcher, item) { ItemEditAction(dispatcher, item) }
                        val onComment = remember(dispatcher, local, item) {
                            ItemLocalAction(dispatcher, local, item)
                        }
                        // Wires the like toggle and the comment tap into the post's action bar.
                        val postActions = createPostActionsModel(item, onLikeToggle, onComment)
                        // The block-user action is created for every row; createMenuItems receives
                        // it together with the author flag and the report and delete handlers.
                        val onAuthorAction = remember(item, dispatcher, local) {
                            ItemCommentsAction(item, dispatcher, local)
                        }
                        val menuItems = createMenuItems(
                            isCurrentUserAuthor,
                            onReport,
                            onDelete,
                            onAuthorAction
                        )
                        // Builds the full post from its author header, menu, title, content and
                        // actions. The content gets the measured text height and the read-more
                        // label.
                        val postModel = StandardPostModel(
                            model,
                            menuItems,
                            createPostTitleModel(item),
                            createPostContentModel(
                                item,
                                textOnlyHeight,
                                stringResource(R.string.evvetra_read_more)
                            ),
                            postActions
                        )
                        val onPostTap = remember(dispatcher, item, local) {
                            ItemIdLocalAction(dispatcher, item, local)
                        }
                        // Keyed only on the dispatcher and the local flag because this action does
                        // not read the item, so all rows share one instance.
                        val onFetch = remember(dispatcher, local) { LocalFetchAction(dispatcher, local) }
                        PostFeedBlockPost(postModel, onPostTap, onFetch)
                    }
                    // A footer row always follows the posts. It reports when it is viewed and when
                    // it is tapped, as separate actions.
                    item {
                        RefreshBlock(
                            { dispatcher.dispatch(FeedAction.FooterRefreshViewed(local)) },
                            { dispatcher.dispatch(FeedAction.FooterRefreshTapped(local)) }
                        )
                    }
                }
            }
            // Weight 1 lets the spinner fill the height left in the column, and it fades out when
            // loading ends.
            AnimatedVisibility(
                visible = viewState.loadingVisible,
                exit = fadeOut()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .tokenBackground(ModeColor.background),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator()
                }
            }
            // The empty state's button starts a new post.
            AnimatedVisibility(
                visible = viewState.emptyVisible,
                enter = fadeIn()
            ) {
                EmptyBlock(
                    viewState.emptyTitle,
                    viewState.emptySubtitle,
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    EmptyBlockSpacingTokens.horizontalPadding,
                    EmptyBlockSpacingTokens.horizontalPadding,
                    buttonText = viewState.emptyCtaText,
                    onButtonClick = { dispatcher.dispatch(FeedAction.CreatePostTapped) }
                )
            }
            // The error state's button sends the same refresh action as pull to refresh.
            AnimatedVisibility(
                visible = viewState.errorVisible,
                enter = fadeIn()
            ) {
                EmptyBlock(
                    viewState.errorTitle,
                    viewState.errorSubtitle,
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    EmptyBlockSpacingTokens.horizontalPadding,
                    EmptyBlockSpacingTokens.horizontalPadding,
                    buttonText = viewState.errorCtaText,
                    onButtonClick = { dispatcher.dispatch(FeedAction.RefreshTapped(local)) }
                )
            }
        }
        // Sits outside the column, so the button floats over the list at the bottom end.
        AnimatedVisibility(
            visible = viewState.createPostFabVisible,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = fadeIn()
        ) {
            CircleButtons.LargeIconButton(
                { dispatcher.dispatch(FeedAction.CreatePostFabTapped) },
                R.drawable.ic_create_post,
                ModeColor.primary,
                ModeColor.onPrimary,
                Modifier
                    .padding(ButtonCircleLargeSpacing.margin.padding)
                    .elevation(ButtonCircleLargeSizeTokens.elevation)
            )
        }
        // The comments prompt overlays everything; its two buttons send the primary and secondary
        // prompt actions.
        AnimatedVisibility(visible = viewState.showCommentsPrompt) {
            PostCommentsPrompt(
                { dispatcher.dispatch(FeedAction.PromptPrimaryTapped) },
                { dispatcher.dispatch(FeedAction.PromptSecondaryTapped) }
            )
        }
    }
}

/**
 * Controls the post viewed tracking
 */
@Composable
private fun PostViewedControl(
    listState: LazyListState,
    dispatcher: ActionDispatcher,
    viewState: PostFeedViewState
) {
    // Updated state lets the long-running effect below read the latest dispatcher and view state
    // without restarting.
    val dispatcherState = rememberUpdatedState(dispatcher)
    val currentViewState = rememberUpdatedState(viewState)

    // Restarts only for a new list state, which also resets the last viewed index to -1.
    LaunchedEffect(listState) {
        val lastViewedIndex = mutableIntStateOf(-1)
        // snapshotFlow first emits the current scroll flag, then each change. Repeats are removed
        // and true values are dropped, so the collector runs once at start and each time scrolling
        // stops. For example, if the first visible index is 4 and 4 was already reported, a
        // forward scroll reports 5, and a backward scroll reports nothing.
        UnsafeTransformFlow(snapshotFlow { listState.isScrollInProgress }.distinctUntilChanged())
            .collect(LastViewedCollector(currentViewState, listState, lastViewedIndex, dispatcherState))
    }
}
