/*
 * Renders the activity feed screen from an immutable view state and reports every user and
 * lifecycle event to the dispatcher as an ActivityFeedAction instead of changing state itself. A
 * top bar with a back icon and title sits above stacked regions chosen by independent flags: the
 * feed list with pull-to-refresh, a centered spinner, and an empty-or-error block with a refresh
 * button. Each feed entry with an actor name becomes one styled sentence built from the prefix,
 * actor name, verb and predicate helpers. Paging depends on composition, because composing the
 * last row dispatches a load-more action.
 */
package com.aa.swipe.evvetra.feature.presentation.activity.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.activityfeed.ActivityFeedAction
import app.activityfeed.ActivityFeedViewState
import app.activityfeed.actorDisplayName
import app.activityfeed.toFeedKind
import app.activityfeed.hasActorName
import app.activityfeed.predicateText
import app.activityfeed.prefixText
import app.activityfeed.verbText
import app.appbar.AppBar
import app.designtokens2.tokenBackground
import app.typography.toTextStyle
import app.ui.text2.Text
import design.tokens.EmptyBlockSpacingTokens
import design.tokens.GhostPrimaryForeground
import design.tokens.ModeColor
import design.tokens.RowActivityTypographyTokens
import design.tokens.TopBarColorTokens
import design.tokens.TopBarTypographyTokens
import dispatch.ActionDispatcher
import feeditem.ActivityItem
import emptyblock.EmptyBlock

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivityFeedScreen(viewState: ActivityFeedViewState, dispatcher: ActionDispatcher) {
    val items = viewState.updates
    // The effect restarts whenever the updates list changes by equality, and it dispatches
    // ActivityFeedDisplayed only when that list is empty. This covers the first composition with
    // no data and any later change back to an empty list.
    LaunchedEffect(key1 = items) {
        if (viewState.updates.isEmpty()) {
            dispatcher.dispatch(ActivityFeedAction.ActivityFeedDisplayed)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppBar(
            backgroundColor = TopBarColorTokens.background.color,
            contentColor = TopBarColorTokens.foreground.color,
            elevation = 0.dp,
            contentPadding = PaddingValues(0.dp),
            shape = RectangleShape,
            windowInsets = WindowInsets.statusBars,
        ) {
            IconButton(onClick = { dispatcher.dispatch(ActivityFeedAction.CloseTapped) }) {
                Icon(
                    painter = painterResource(viewState.backIcon),
                    contentDescription = null,
                    tint = GhostPrimaryForeground.default.color,
                )
            }
            Text(
                text = stringResource(viewState.activityTitle),
                color = TopBarColorTokens.foreground,
                style = TopBarTypographyTokens.title,
            )
        }
        // Each region flag is checked on its own, and every region uses weight(1f). If
        // contentVisible and loadingVisible are both true, the list and the spinner split the
        // space below the bar equally.
        if (viewState.contentVisible) {
            // Passing loadingVisible as refreshing ties the pull state to the same flag that shows
            // the spinner below. A pull gesture only dispatches PullToRefresh, and the state must
            // change for refreshing to update.
            val isLoading = viewState.loadingVisible
            Box(
                modifier = Modifier
                    .pullRefresh(
                        rememberPullRefreshState(
                            refreshing = isLoading,
                            onRefresh = { dispatcher.dispatch(ActivityFeedAction.PullToRefresh) }
                        )
                    )
                    .fillMaxWidth()
                    .weight(1f)
                    .tokenBackground(ModeColor.background)
            ) {
                LazyColumn {
                    val items = viewState.updates
                    itemsIndexed(items) { index, item ->
                        // Reaching the last item asks for more entries
                        val isLastItem = viewState.updates.lastIndex == index
                        if (isLastItem) {
                            dispatcher.dispatch(ActivityFeedAction.LoadMoreAction)
                        }
                        // Entries without an actor name emit nothing, yet they still count in the
                        // index. A nameless final entry still dispatches load-more before this
                        // check.
                        if (item.hasActorName()) {
                            val annotated = buildAnnotatedString {
                                withStyle(
                                    style = RowActivityTypographyTokens.header.toTextStyle(
                                        ModeColor.OnBackground.primary
                                    )
                                ) {
                                    val prefix = item.prefixText(viewState)
                                    // A blank prefix is left out together with its trailing space,
                                    // so the sentence starts directly with the actor name.
                                    if (prefix.isNotBlank()) {
                                        append("$prefix ")
                                    }
                                }
                                withStyle(
                                    style = RowActivityTypographyTokens.name.toTextStyle(ModeColor.OnBackground.primary)
                                ) {
                                    // Only the actor name uses the name style. The surrounding
                                    // parts use the header or subhead styles, all coloured with
                                    // the primary on-background colour.
                                    append(item.actorDisplayName())
                                }
                                withStyle(
                                    style = RowActivityTypographyTokens.header.toTextStyle(
                                        ModeColor.OnBackground.primary
                                    )
                                ) {
                                    // The verb and predicate each carry their own leading space,
                                    // so the parts join as "prefix name verb predicate".
                                    append(" ${item.verbText(viewState)}")
                                }
                                withStyle(
                                    style = RowActivityTypographyTokens.subhead.toTextStyle(
                                        ModeColor.OnBackground.primary
                                    )
                                ) {
                                    append(" ${item.predicateText(viewState)}")
                                }
                            }
                            // The badge kind comes from toFeedKind, and ActivityItem shows it next
                            // to the actor image.
                            val badgeType = item.toFeedKind()

                            // The row id is the actor name, while the profile tap sends actorId.
                            // The item tap sends postId, commentId and activityType for the
                            // receiver to route.
                            ActivityItem(
                                id = item.actorName,
                                badgeType = badgeType,
                                text = annotated,
                                iconUrl = item.actorImageUrl,
                                isNew = item.isNew,
                                onProfileClick = {
                                    dispatcher.dispatch(ActivityFeedAction.ProfileTapped(item.actorId))
                                },
                                onItemClick = {
                                    dispatcher.dispatch(
                                        ActivityFeedAction.ActivityTapped(
                                            item.postId,
                                            item.commentId,
                                            item.activityType
                                        )
                                    )
                                }

                            )
                        }
                    }
                }
            }
        }
        // The spinner is drawn in its own weighted column, apart from the list box.
        if (viewState.loadingVisible) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .tokenBackground(ModeColor.background),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
        if (viewState.emptyVisible || viewState.errorVisible) {
            // The empty texts are the defaults, and the error texts replace them when errorVisible
            // is set. With both flags true, the block shows the error title and subtitle.
            var primary = viewState.emptyTitle
            var secondary = viewState.emptySubtitle
            if (viewState.errorVisible) {
                primary = viewState.errorTitle
                secondary = viewState.errorSubtitle
            }
            // Both paddings use the same horizontal token. The button dispatches RefreshTapped in
            // both the empty and the error case, and the refreshCTAText label is also the same for
            // both.
            EmptyBlock(
                title = primary,
                description = secondary,
                modifier = Modifier.fillMaxWidth().weight(1f),
                mediumPadding = EmptyBlockSpacingTokens.horizontalPadding,
                largePadding = EmptyBlockSpacingTokens.horizontalPadding,
                buttonText = viewState.refreshCTAText,
                onButtonClick = { dispatcher.dispatch(ActivityFeedAction.RefreshTapped) },
            )
        }
    }
}
