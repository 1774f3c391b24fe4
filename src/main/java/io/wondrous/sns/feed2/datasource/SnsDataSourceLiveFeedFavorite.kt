/*
 * Pages through the following broadcasts with a String cursor and wraps each result as a
 * UserVideoFeedItem, with no filters or location involved. The nested Factory is injectable and
 * needs only the repository to create a new source for each error callback.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Class for fetching only favorite broadcasts.
 */
class SnsDataSourceLiveFeedFavorite(
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo = videoRepo, errorCallback = errorCallback) {

    /**
     * The repository's cursor is kept as is, so it keys the next request. An item with null
     * metadata makes the !! throw and ends this Flowable with an error.
     */
    public override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        return repo.getFollowingBroadcasts(pageKey, pageSize, null)
            .map { page -> Page<LiveFeedItem>(page.items.map { UserVideoFeedItem(it.video, it.metadata!!) }, page.cursor) }
    }

    class Factory @Inject constructor(val videoRepo: VideoRepository) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedFavorite(videoRepo, errorCallback)
        }
    }
}
