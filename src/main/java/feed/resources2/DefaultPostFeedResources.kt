/*
 * Supplies FeedResources for the post feed by pointing each resource id at the matching post-feed
 * value in ReportResources, and as an object it is one shared instance for every caller.
 */
package feed.resources2

import resources.ReportResources

internal data object DefaultPostFeedResources : FeedResources {

    override val headerRes: Int = ReportResources.postFeedHeader
    override val feedTitleRes: Int = ReportResources.postFeedTitle
    override val loadingRes: Int = ReportResources.postFeedLoading
    override val errorRes: Int = ReportResources.postFeedError
    override val emptyStateRes: Int = ReportResources.postFeedEmptyState
    override val retryRes: Int = ReportResources.postFeedRetry
}
