/*
 * Builds a paging data source that loads the discover broadcasts for one source string, keyed by a
 * String cursor. Each page request reads the current live filters once, swaps their location for
 * the one captured at construction, and turns every returned video into a UserVideoFeedItem. The
 * nested Factory creates a fresh source for each error callback.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import dagger.Lazy

/**
 * Class for fetching the discover broadcasts of a single source, using the current live filters and location.
 */
class SnsDataSourceLiveFeedDiscoverCategory(
    private val source: String,
    private val location: Location?,
    private val liveFiltersSource: LiveFiltersSource,
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo = videoRepo, errorCallback = errorCallback) {

    /**
     * Requests one page with pageKey and pageSize. The repository's cursor is passed through
     * unchanged, so it becomes the key for the following page. A video item whose metadata is null
     * makes the !! throw, which ends this Flowable with an error.
     */
    public override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        // Only the first emitted filters are used for the page
        return liveFiltersSource.getFilters().take(1L).toFlowable(BackpressureStrategy.LATEST)
            .flatMap { filters ->
                repo.getDiscoverBroadcastsBySource(pageKey, pageSize, source, filters.copy(location = location))
                    .map { page -> Page<LiveFeedItem>(page.items.map { UserVideoFeedItem(it.video, it.metadata!!) }, page.cursor) }
            }
    }

    class Factory(
        val videoRepo: VideoRepository,
        val source: String,
        val location: Lazy<Location>,
        val liveFiltersSource: LiveFiltersSource
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            // location.get() runs each time a source is created, so the Lazy location is read here
            // rather than when the Factory is built.
            return SnsDataSourceLiveFeedDiscoverCategory(
                    source,
                location.get(),
                    liveFiltersSource,
                videoRepo,
                errorCallback)
        }
    }
}
