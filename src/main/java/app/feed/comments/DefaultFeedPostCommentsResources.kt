/*
 * Supplies fixed string resource IDs for the feed post comments screen by mapping each
 * FeedPostCommentsResources property to a ReportResources entry. As a data object it is one shared
 * instance with no mutable state, so every caller gets the same IDs.
 */
package app.feed.comments

import androidx.annotation.StringRes
import resources.ReportResources

data object DefaultFeedPostCommentsResources : FeedPostCommentsResources {
    @StringRes
    override val headerRes: Int = ReportResources.feedCommentsHeader

    @StringRes
    override val emptyTitleRes: Int = ReportResources.feedCommentsEmptyTitle

    @StringRes
    override val emptyMessageRes: Int = ReportResources.feedCommentsEmptyMessage

    @StringRes
    override val loadingRes: Int = ReportResources.feedCommentsLoading

    @StringRes
    override val errorRes: Int = ReportResources.feedCommentsError

    @StringRes
    override val retryRes: Int = ReportResources.feedCommentsRetry

    @StringRes
    override val dismissRes: Int = ReportResources.feedCommentsDismiss

    @StringRes
    override val inputHintRes: Int = ReportResources.feedCommentsInputHint

    @StringRes
    override val sendButtonRes: Int = ReportResources.feedCommentsSend

    /**
     * Private, so it is not reachable through FeedPostCommentsResources and callers of this object
     * cannot read it.
     */
    @StringRes
    private val replyHintRes: Int = ReportResources.feedCommentsReplyHint
}
