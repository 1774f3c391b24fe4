package app.feed.postcomments

/**
 * String resource ids of the post-comments screen: its toasts, the delete dialog, the empty state
 * and the comment input.
 */
interface FeedPostCommentsResources {
    val postDeletedPostMessage: Int
    val postCommentDeletedMessage: Int
    val postCommentMaxCharLimitMessage: Int
    val postCommentPostedMessage: Int
    val deleteDialogTitle: Int
    val deleteDialogSubtitle: Int
    val emptyCommentTitle: Int
    val emptyCommentSubtitle: Int
    val commentInputHint: Int
    val commentInputCtaText: Int
}
