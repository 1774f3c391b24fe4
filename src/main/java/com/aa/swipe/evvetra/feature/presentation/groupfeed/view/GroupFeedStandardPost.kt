/*
 * Renders one feed post from the view state item at originIndex and wires each tap to an action
 * sent through the dispatcher. Shared helper functions build the author, actions and menu models,
 * which are packed into a StandardPostModel and handed to StandardPost. Every callback passes
 * isFromListing along, as the local or restricted flag or as a plain argument, together with the
 * post or author id it needs. Composing the last item of the list also asks for the next page.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsAction
import app.match.PostFeedViewState
import app.report.model.ReportAction
import app.resources.StringResources
import app.ui.UiEvent
import design.divider.Divider
import design.tokens.SemanticSpacingTokens
import dispatch.ActionDispatcher
import model.StandardPostModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createMenuItems
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostActionsModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostAuthorModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostContentModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostTitleModel

@Composable
fun GroupFeedStandardPost(
    viewState: PostFeedViewState,
    dispatcher: ActionDispatcher,
    isFromListing: Boolean,
    index: Int,
    originIndex: Int
) {
    // An out-of-range originIndex makes getOrNull return null, so nothing is composed; with three
    // items, originIndex 3 returns at once.
    val feedItem = viewState.feedItems.getOrNull(originIndex) ?: return
    // Request the next page once the last item is composed.
    if (viewState.feedItems.lastIndex == originIndex) {
        // The lookup uses originIndex, but the fetch request carries index, so the two values can
        // differ.
        dispatcher.dispatch(UiEvent.FetchMoreAction(isFromListing, index))
    }

    // Computed once, before the lambdas below, so the header callback captures a fixed label.
    val postUserInteractionLabel = feedItem.getToastText(viewState.postUserInteractionResources)

    // The group tap does nothing here, and the group name is left out of the author header.
    val authorModel = createPostAuthorModel(
        postFeedItem = feedItem,
        postUserInteractionResources = viewState.postUserInteractionResources,
        isUserInteractionEnabled = viewState.likeEnabled,
        onGroupTapped = { },
        onUserProfileTapped = {
            dispatcher.dispatch(
                UiEvent.UserProfileTapped(feedItem.postAuthorId)
            )
        },
        onHeaderCTATapped = {
            dispatcher.dispatch(
                UiEvent.HeaderCTATapped(
                    local = isFromListing,
                    userId = feedItem.postAuthorId,
                    toastText = postUserInteractionLabel,
                    matchStatus = feedItem.matchStatus,
                    willInteractionCauseMutual = feedItem.willInteractionCauseMutual
                )
            )
        },
        includeGroupName = false
    )

    // These callbacks read feedItem as it was at this composition.
    val actions = createPostActionsModel(
        postFeedItem = feedItem,
        onCommentTapped = {
            dispatcher.dispatch(
                UiEvent.PostCommentTapped(isFromListing, feedItem.postId)
            )
        },
        onLikeTapped = {
            dispatcher.dispatch(
                UiEvent.PostLikeTapped(
                    postId = feedItem.postId,
                    liked = feedItem.hasCurrentUserLikedPost.not(),
                    local = isFromListing
                )
            )
        }
    )

    val menuItems = createMenuItems(
        isCurrentUserAuthor = feedItem.isCurrentUserAuthor,
        onBlockTapped = {
            feedItem.postAuthorId?.let { authorId ->
                dispatcher.dispatch(
                    UiEvent.BlockUserTapped(
                        local = isFromListing,
                        userId = authorId,
                        userName = feedItem.postAuthorName.orEmpty()
                    )
                )
            }
        },
        onReportTapped = {
            dispatcher.dispatch(
                ReportAction.ShowReportPost(feedItem.postId, feedItem.postAuthorName.orEmpty())
            )
        },
        onDeleteTapped = {
            dispatcher.dispatch(
                GroupDetailsAction.DeletePostTapped(
                    restricted = isFromListing,
                    postId = feedItem.postId
                )
            )
        },
    )

    // Stacks the padded post above a divider.
    Column(Modifier, Arrangement.Top, Alignment.Start) {
        Box(
            modifier = Modifier.padding(horizontal = SemanticSpacingTokens.small.padding),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
            content = {
                StandardPost(
                    postModel = StandardPostModel(
                        author = authorModel,
                        menuOptions = menuItems,
                        contentImage = createPostTitleModel(feedItem),
                        textOnly = createPostContentModel(
                            postFeedItem = feedItem,
                            height = 0.dp,
                            readMoreText = stringResource(StringResources.evvetra_read_more)
                        ),
                        actions = actions
                    ),
                    onPostTapped = {
                        dispatcher.dispatch(
                            UiEvent.GoToPostTapped(isFromListing, feedItem.postId)
                        )
                    },
                    onMenuTapped = {
                        dispatcher.dispatch(
                            UiEvent.MenuTapped(isFromListing)
                        )
                    }
                )
            }
        )
        // Sits outside the padded Box, so the divider is not inset by the horizontal padding.
        Divider()
    }
}
