/*
 * Turns the trending broadcasts for the current live filters into feed pages, one
 * UserVideoFeedItem per broadcast, with no headers or filtering. fetchPage requests again whenever
 * the filters emit, and the Factory builds a new source for each createSource call.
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

/**
 * DataSource which fetches the trending broadcasts for the current filters.
 */
internal class SnsDataSourceLiveFeedTrending(
        videoRepo: VideoRepository,

        private val liveFiltersSource: LiveFiltersSource,
        rxTransformer: RxTransformer,

        errorCallback: ErrorDataSource.ErrorCallback

) : AbsSnsDataSourceLiveFeed(videoRepo, liveFiltersSource, rxTransformer, errorCallback) {

    /**
     * switchMap drops an in-flight request when new filters arrive. Items and the cursor pass
     * through unchanged and in order, and the !! throws if any item lacks metadata, which fails
     * that page.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> =
            liveFiltersSource.getFilters().toFlowable(BackpressureStrategy.LATEST)
                    .switchMap { filters ->
                        repo.getTrendingBroadcasts(pageKey, pageSize, null, filters)
                                .map { Page<LiveFeedItem>(it.items.map { item -> UserVideoFeedItem(item.video, item.metadata!!) }, it.cursor) }
                    }

    class Factory @Inject constructor(
            private val videoRepo: VideoRepository,
            private val liveFiltersSource: LiveFiltersSource,
            private val rxTransformer: RxTransformer

    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        /**
         * Each call returns a new source with the same injected repository, filters source and
         * transformer.
         */
        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> =
                SnsDataSourceLiveFeedTrending(videoRepo, liveFiltersSource, rxTransformer, errorCallback)
    }
}
