/*
 * Holds a post's comment screen state as one immutable value: Int values from
 * FeedPostCommentsResources, the draft text and button flag, flags for the delete dialog, delete
 * sheet and report sheet, plus nested report, post and comment-list states. The secondary
 * constructor builds the starting state and leaves every other field at its default. copy then
 * derives each later state and keeps any field not passed.
 */
package app.feed

import androidx.compose.runtime.Immutable
import app.feed.postcomments.FeedPostCommentsResources
import app.report.model.ReportViewState
import app.base.viewmodel.UiState
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsState
import com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.PostState
import feed.resources.PostUserInteractionResources

/**
 * Compose treats instances as unchanging, so it may skip recomposition for an equal state.
 * commentCTAEnabled is derived from commentText only when no value is given: copy(commentText =
 * "hi") on a state whose flag is false keeps it false unless the flag is passed too.
 */
@Immutable
data class FeedPostCommentsViewState(
    /** Comment section resources **/
    val emptyCommentTitle: Int,
    val emptyCommentSubtitle: Int,
    val commentInputHint: Int,
    val commentInputCtaText: Int,
    val deleteDialogTitle: Int,
    val deleteDialogSubtitle: Int,
    val postCommentDeletedMessage: Int,
    val postCommentPostedMessage: Int,
    val deletedPostMessage: Int,
    val postUserInteractionResources: PostUserInteractionResources,
    val likeEnabled: Boolean = false,
    val commentText: String = "",
    val commentCTAEnabled: Boolean = commentText.isNotEmpty(),
    val deleteDialogVisible: Boolean = false,
    val deleteBottomSheetVisible: Boolean = false,
    val commentToDelete: Long = DEFAULT_COMMENT_TO_DELETE,
    val reportBottomSheetVisible: Boolean = false,
    val commentFocusRejectionToken: Int = 0,
    /** Report state **/
    val reportState: ReportViewState = ReportViewState(),
    /** Post state **/
    val postState: PostState = PostState(),
    /** Comment section state **/
    val feedPostCommentsState: FeedPostCommentsState = FeedPostCommentsState(),
) : UiState() {

    companion object {
        /**
         * The value commentToDelete holds in every state until another value is passed.
         */
        const val DEFAULT_COMMENT_TO_DELETE = -1L
    }

    /**
     * Maps each resource field by its own name, except deletedPostMessage, which comes from
     * postDeletedPostMessage.
     */
    constructor(
        feedPostCommentsResources: FeedPostCommentsResources,
        postUserInteractionResources: PostUserInteractionResources,
    ) : this(
        emptyCommentTitle = feedPostCommentsResources.emptyCommentTitle,
        emptyCommentSubtitle = feedPostCommentsResources.emptyCommentSubtitle,
        commentInputHint = feedPostCommentsResources.commentInputHint,
        commentInputCtaText = feedPostCommentsResources.commentInputCtaText,
        deleteDialogTitle = feedPostCommentsResources.deleteDialogTitle,
        deleteDialogSubtitle = feedPostCommentsResources.deleteDialogSubtitle,
        postCommentDeletedMessage = feedPostCommentsResources.postCommentDeletedMessage,
        postCommentPostedMessage = feedPostCommentsResources.postCommentPostedMessage,
        deletedPostMessage = feedPostCommentsResources.postDeletedPostMessage,
        postUserInteractionResources = postUserInteractionResources,
    )

}
