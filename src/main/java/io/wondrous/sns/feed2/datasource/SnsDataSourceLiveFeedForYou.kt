/*
 * Builds a paging data source for the For You broadcasts that combines the live filter stream, the
 * location and the repository. Every filter emission starts a fresh request for the same page, and
 * results are wrapped as UserVideoFeedItem objects. The injectable Factory reads the Lazy location
 * each time it creates a source.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import dagger.Lazy

/**
 * Datasource of the For You broadcasts, fetched with the current live filters and location.
 */
class SnsDataSourceLiveFeedForYou(
    videoRepo: VideoRepository,
    val liveFiltersSource: LiveFiltersSource,
    rxTransformer: RxTransformer,
    errorCallback: ErrorDataSource.ErrorCallback,
    private val location: Location?
) : AbsSnsDataSourceLiveFeed(videoRepo = videoRepo, liveFiltersSource = liveFiltersSource, rxTransformer = rxTransformer, errorCallback = errorCallback) {

    /**
     * When new filters arrive, switchMap cancels the request still in flight and starts another
     * for the same pageKey. This Flowable can therefore emit several pages for one key, each built
     * from the latest filters. The location may be null and is passed on as is.
     */
    private fun fetchForYouBroadcasts(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<VideoItem>> {
        return liveFiltersSource.getFilters().toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters -> repo.getForYouBroadcasts(pageKey, pageSize, location, filters) }
    }

    /**
     * The round trip through Observable applies the item mapping and then restores LATEST
     * backpressure, so a slow consumer sees only the newest converted page. Null metadata on any
     * item makes the !! throw and ends the stream with an error.
     */
    public override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        return fetchForYouBroadcasts(repo, pageKey, pageSize)
            .toObservable()
            .map { page -> Page<LiveFeedItem>(page.items.map { UserVideoFeedItem(it.video, it.metadata!!) }, page.cursor) }
            .toFlowable(BackpressureStrategy.LATEST)
    }

    class Factory @Inject constructor(
        val videoRepo: VideoRepository,
        val liveFiltersSource: LiveFiltersSource,
        val rxTransformer: RxTransformer,
        val location: Lazy<Location>
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedForYou(
                        videoRepo,
                liveFiltersSource,
                        rxTransformer,
                        errorCallback,
                    location.get())
        }
    }
}
