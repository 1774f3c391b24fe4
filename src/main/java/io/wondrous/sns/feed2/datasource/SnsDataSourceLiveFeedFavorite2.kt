/*
 * Pages through the favorite broadcasts with a String cursor, turning each video item into a
 * UserVideoFeedItem, and takes no filters or location. Its injectable Factory builds one source
 * per error callback from the repository alone.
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
 * Class for fetching the favorite broadcasts.
 */
class SnsDataSourceLiveFeedFavorite2(
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo = videoRepo, errorCallback = errorCallback) {

    /**
     * The page cursor passes through unchanged as the next key. Any item with null metadata makes
     * the !! throw and ends this Flowable with an error.
     */
    public override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        return repo.getFavoriteBroadcasts(pageKey, pageSize)
            .map { page -> Page<LiveFeedItem>(page.items.map { UserVideoFeedItem(it.video, it.metadata!!) }, page.cursor) }
    }

    class Factory @Inject constructor(val videoRepo: VideoRepository) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedFavorite2(videoRepo, errorCallback)
        }
    }
}
