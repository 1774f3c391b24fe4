/*
 * Supplies paged data for the fresh live broadcasts feed. fetchPage follows the current live
 * filters and, for each filter value, requests the page at pageKey from the repository. Each
 * returned item becomes a UserVideoFeedItem, and the page cursor is kept. The nested Factory
 * builds one source per error callback.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject

class SnsDataSourceLiveFeedFresh(
    videoRepo: VideoRepository,
    liveFiltersSource: LiveFiltersSource,
    rxTransformer: RxTransformer,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, liveFiltersSource, rxTransformer, errorCallback) {

    /**
     * The constructor parameter is only forwarded to the base class, so this property keeps it
     * reachable from fetchPage.
     */
    val liveFilters: LiveFiltersSource = liveFiltersSource

    override fun fetchPage(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<Page<LiveFeedItem>> =
        liveFilters
            .getFilters()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getFreshBroadcasts(pageKey, pageSize, filters)
                    .map { page ->
                        Page<LiveFeedItem>(
                            page.items.map { UserVideoFeedItem(it.video, it.metadata!!) },
                            page.cursor
                        )
                    }
            }

    class Factory @Inject constructor(
        val videoRepo: VideoRepository,
        val liveFiltersSource: LiveFiltersSource,
        val rxTransformer: RxTransformer
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedFresh(
                videoRepo,
                liveFiltersSource,
                rxTransformer,
                errorCallback
            )
        }
    }
}
