/*
 * Draws a post's comment screen from one view state and turns every gesture into an action on the
 * shared dispatcher; nothing here changes state itself. FeedPostCommentsScreen lays out a
 * scaffold. Its list holds the post (CommentsPost, built with the feed's model builders), a
 * loading row, an empty message and the comment rows (CommentRow). CommentInput sits in the bottom
 * bar. A launched effect and a disposable effect report when the screen opens and leaves, so the
 * action handler knows when to load and when to clean up. The sheets and the delete dialog are
 * drawn after the scaffold, and they show or hide only by the state's flags.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feed.FeedCommentAction
import app.feed.FeedPostCommentsViewState
import app.feed.PostCommentItem
import app.match.PostFeedItem
import app.report.model.ReportAction
import com.aa.swipe.R
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.PostFeedBlockPost
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createMenuItems
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostActionsModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostAuthorModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostContentModel
import com.aa.swipe.evvetra.feature.presentation.postfeed.view.createPostTitleModel
import com.app.swipe.evvetra.feature.presentation.report.view.ReportSheet
import dispatch.ActionDispatcher
import model.StandardPostModel

/**
 * A post with its comments: the post on top, the comment list (or its loading and empty states)
 * below, and a comment input at the bottom. Every tap goes to [actionDispatcher]; the delete and
 * report sheets, the report's reasons and the delete dialog follow the view state's flags.
 */
@Composable
fun FeedPostCommentsScreen(
    snackbarHostState: SnackbarHostState,
    feedPostCommentsViewState: FeedPostCommentsViewState,
    actionDispatcher: ActionDispatcher,
    initialPostId: Long,
) {
    // Keyed on initialPostId, so the displayed action is sent once on first composition. It is
    // sent again only if a different post id is passed; a recomposition with the same id does not
    // repeat it.
    LaunchedEffect(initialPostId) {
        actionDispatcher.dispatch(FeedCommentAction.FeedPostCommentsDisplayed(initialPostId))
    }
    // The dismissed action fires when the screen leaves composition. It also fires when a
    // different dispatcher is passed in, because a key change disposes the old effect first.
    DisposableEffect(actionDispatcher) {
        onDispose { actionDispatcher.dispatch(FeedCommentAction.FeedPostCommentsDismissed) }
    }

    val commentsState = feedPostCommentsViewState.feedPostCommentsState
    // postFeedItem can be null; every post id below then falls back to initialPostId, so actions
    // always carry a post id.
    val postFeedItem = feedPostCommentsViewState.postState.postFeedItem

    // The scaffold takes the caller's snackbar host state. Snackbars shown through that same
    // state, which the report sheet also receives, appear here.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            IconButton(onClick = { actionDispatcher.dispatch(FeedCommentAction.CloseTapped) }) {
                Icon(painter = painterResource(R.drawable.swp_clear), contentDescription = null)
            }
        },
        bottomBar = {
            CommentInput(
                viewState = feedPostCommentsViewState,
                postId = postFeedItem?.postId ?: initialPostId,
                actionDispatcher = actionDispatcher,
            )
        },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The post row is left out until the post item exists; the loading, empty and comment
            // rows below can still show without it.
            if (postFeedItem != null) {
                item {
                    CommentsPost(
                        item = postFeedItem,
                        viewState = feedPostCommentsViewState,
                        actionDispatcher = actionDispatcher,
                    )
                }
            }
            // One spinner row covers both loads. It shows if the post or the comments are loading,
            // or both, and is never drawn twice.
            if (feedPostCommentsViewState.postState.loadingVisible || commentsState.loadingVisible) {
                item {
                    Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
            // The empty and content flags are read independently, so the list shows whatever
            // combination the state sets; this screen does not make them exclusive.
            if (commentsState.emptyVisible) {
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(feedPostCommentsViewState.emptyCommentTitle),
                            fontWeight = FontWeight.Bold,
                        )
                        Text(text = stringResource(feedPostCommentsViewState.emptyCommentSubtitle))
                    }
                }
            }
            if (commentsState.contentVisible) {
                // Comment ids are the lazy list keys, so they must be unique within commentItems;
                // LazyColumn throws on a duplicate key.
                items(commentsState.commentItems, key = { it.commentId }) { comment ->
                    CommentRow(
                        comment = comment,
                        postId = postFeedItem?.postId ?: initialPostId,
                        likeEnabled = commentsState.likeEnabled,
                        actionDispatcher = actionDispatcher,
                    )
                }
            }
        }
    }

    // The sheets and the report sheet sit outside the scaffold, so they draw over it; each one's
    // visibility comes from the view state, not from local state.
    DeleteCommentBottomSheet(
        visible = feedPostCommentsViewState.deleteBottomSheetVisible,
        onDeleteCommentTapped = { actionDispatcher.dispatch(FeedCommentAction.DeleteCommentBottomSheetTapped) },
        onCancelTapped = { actionDispatcher.dispatch(FeedCommentAction.DeleteCommentBottomSheetCancelTapped) },
    )
    ReportOrBlockCommentBottomSheet(
        visible = feedPostCommentsViewState.reportBottomSheetVisible,
        onReportCommentTapped = { actionDispatcher.dispatch(FeedCommentAction.ReportCommentBottomSheetTapped) },
        onBlockTapped = { actionDispatcher.dispatch(FeedCommentAction.BlockUserBottomSheetTapped) },
        onCancelTapped = { actionDispatcher.dispatch(FeedCommentAction.BlockAndReportBottomSheetCancelTapped) },
    )
    ReportSheet(
        viewState = feedPostCommentsViewState.reportState,
        snackBarHostState = snackbarHostState,
        dispatcher = actionDispatcher,
    )
    // The dialog stays while deleteDialogVisible is true, so dismissing and confirming only hide
    // it once the handler clears that flag. Confirming sends commentToDelete as it stands in the
    // state of the latest composition.
    if (feedPostCommentsViewState.deleteDialogVisible) {
        DeleteConfirmationDialog(
            onDismissRequest = { actionDispatcher.dispatch(FeedCommentAction.DismissDeleteDialog) },
            onConfirmation = {
                actionDispatcher.dispatch(
                    FeedCommentAction.DeleteCommentConfirmed(
                        postId = postFeedItem?.postId ?: initialPostId,
                        commentId = feedPostCommentsViewState.commentToDelete,
                    ),
                )
            },
        )
    }
}

/**
 * The post block as the feed draws it, with the comments screen's actions.
 */
@Composable
private fun CommentsPost(
    item: PostFeedItem,
    viewState: FeedPostCommentsViewState,
    actionDispatcher: ActionDispatcher,
) {
    // Built once per composition and captured by the header CTA lambda, so that action carries the
    // text made from this item.
    val toastText = item.getToastText(viewState.postUserInteractionResources)
    val authorModel = createPostAuthorModel(
        item,
        viewState.postUserInteractionResources,
        viewState.likeEnabled,
        { actionDispatcher.dispatch(FeedCommentAction.GroupTapped(item.communityId)) },
        { actionDispatcher.dispatch(FeedCommentAction.UserProfileTapped(item.postAuthorId)) },
        {
            actionDispatcher.dispatch(
                FeedCommentAction.HeaderCTATapped(item.postAuthorId, toastText, item.matchStatus),
            )
        },
    )
    // The like tap sends the target state, the opposite of the current one. For example, an item
    // with hasCurrentUserLikedPost false dispatches PostLikeTapped(true).
    val postActions = createPostActionsModel(
        item,
        { actionDispatcher.dispatch(FeedCommentAction.PostLikeTapped(!item.hasCurrentUserLikedPost)) },
        { actionDispatcher.dispatch(FeedCommentAction.PostCommentTapped) },
    )
    // Reporting goes through ReportAction rather than FeedCommentAction, with the author name or
    // an empty string when the name is null.
    val menuItems = createMenuItems(
        item.isCurrentUserAuthor,
        { actionDispatcher.dispatch(ReportAction.ShowReportPost(item.postId, item.postAuthorName.orEmpty())) },
        { actionDispatcher.dispatch(FeedCommentAction.DeletePostTapped) },
        {
            // With a null author id the block tap dispatches nothing.
            item.postAuthorId?.let { userId ->
                actionDispatcher.dispatch(FeedCommentAction.BlockUserTapped(userId, item.postAuthorName.orEmpty()))
            }
        },
    )
    val postModel = StandardPostModel(
        authorModel,
        menuItems,
        createPostTitleModel(item),
        createPostContentModel(item, 400.dp, stringResource(R.string.evvetra_read_more)),
        postActions,
    )
    // The first callback is an empty lambda, so whatever PostFeedBlockPost reports through it does
    // nothing on this screen.
    PostFeedBlockPost(
        postModel,
        {},
        { actionDispatcher.dispatch(FeedCommentAction.OptionsTapped) },
    )
}

/**
 * One comment: author, text, date and its like count. A long press opens the comment's options.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CommentRow(
    comment: PostCommentItem,
    postId: Long,
    likeEnabled: Boolean,
    actionDispatcher: ActionDispatcher,
) {
    // The row's onClick is empty, so a plain tap on the row does nothing; only a long press
    // dispatches, carrying the author, post and comment ids for the options that follow.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = {},
                onLongClick = {
                    actionDispatcher.dispatch(
                        FeedCommentAction.CommentLongPressed(
                            userId = comment.commentAuthorId,
                            userName = comment.commentAuthorName,
                            postId = postId,
                            commentId = comment.commentId,
                        ),
                    )
                },
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // The author name has its own click handler, so a tap on the name opens the profile. A
            // null name draws as an empty string that still takes the tap.
            Text(
                text = comment.commentAuthorName.orEmpty(),
                fontWeight = FontWeight.Bold,
                modifier = Modifier.combinedClickable(
                    onClick = { actionDispatcher.dispatch(FeedCommentAction.UserProfileTapped(comment.commentAuthorId)) },
                ),
            )
            Text(text = comment.commentText)
            Text(text = comment.commentDate)
        }
        // While likeEnabled is false the button ignores taps. Like the post like, it sends the
        // target state: a comment not yet liked sends liked = true.
        TextButton(
            enabled = likeEnabled,
            onClick = {
                actionDispatcher.dispatch(
                    FeedCommentAction.CommentLikeTapped(
                        postId = postId,
                        commentId = comment.commentId,
                        liked = !comment.hasCurrentUserLikedComment,
                    ),
                )
            },
        ) {
            // The count is bold only when the current user has liked the comment.
            Text(
                text = comment.likeCount.toString(),
                fontWeight = if (comment.hasCurrentUserLikedComment) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * The comment field and its send button; the button follows commentCTAEnabled.
 */
@Composable
private fun CommentInput(
    viewState: FeedPostCommentsViewState,
    postId: Long,
    actionDispatcher: ActionDispatcher,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field is controlled. Each keystroke only dispatches CommentFieldUpdated, and the
        // shown text changes once the state comes back with the new commentText.
        OutlinedTextField(
            value = viewState.commentText,
            onValueChange = { actionDispatcher.dispatch(FeedCommentAction.CommentFieldUpdated(it)) },
            modifier = Modifier
                .weight(1f)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Only gaining focus dispatches; losing focus sends nothing.
                        actionDispatcher.dispatch(FeedCommentAction.CommentFieldFocused)
                    }
                },
            placeholder = { Text(text = stringResource(viewState.commentInputHint)) },
        )
        // The send action carries only the post id, not the text, so the handler must take the
        // text from its own state.
        TextButton(
            enabled = viewState.commentCTAEnabled,
            onClick = { actionDispatcher.dispatch(FeedCommentAction.SendCommentTapped(postId)) },
        ) {
            Text(text = stringResource(viewState.commentInputCtaText))
        }
    }
}
