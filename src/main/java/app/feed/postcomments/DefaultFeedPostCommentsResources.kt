/*
 * Supplies the string resource ids for the post comments toasts, delete dialog, empty state and
 * comment input by returning fixed StringResources constants.
 */
package app.feed.postcomments

import app.resources.StringResources

/**
 * As a data object there is one shared instance, whose toString is its name.
 */
data object DefaultFeedPostCommentsResources : FeedPostCommentsResources {

    /**
     * Each property is a getter with no backing field, so the id is read from StringResources on
     * every access.
     */
    override val postDeletedPostMessage: Int
        get() = StringResources.evvetra_post_deleted_toast

    override val postCommentDeletedMessage: Int
        get() = StringResources.evvetra_post_comment_deleted_toast

    override val postCommentMaxCharLimitMessage: Int
        get() = StringResources.evvetra_post_comment_max_char_limit_toast

    override val postCommentPostedMessage: Int
        get() = StringResources.evvetra_post_comment_posted_toast

    override val deleteDialogTitle: Int
        get() = StringResources.evvetra_post_delete_title

    override val deleteDialogSubtitle: Int
        get() = StringResources.evvetra_post_delete_subtitle

    override val emptyCommentTitle: Int
        get() = StringResources.evvetra_post_empty_comment_title

    override val emptyCommentSubtitle: Int
        get() = StringResources.evvetra_post_empty_comment_subtitle

    override val commentInputHint: Int
        get() = StringResources.evvetra_post_input_hint

    override val commentInputCtaText: Int
        get() = StringResources.evvetra_post_input_cta_text
}
