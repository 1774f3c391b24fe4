/*
 * Supplies discover-feed pages to the base data source. Each fetch reads the live config's tab
 * order and the current search filters once, then requests discover broadcasts for the page key.
 * The filters' location is replaced by the one given at construction. Each returned card with at
 * least one broadcast becomes a DiscoverFeedItem holding its videos, and the page keeps the
 * collection's cursor. The nested Factory builds a new source per request and passes the filters
 * source and transformer, so filter updates release that source.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.DiscoverFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import javax.inject.Inject
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import dagger.Lazy

class SnsDataSourceLiveFeedDiscover(
    private val configRepository: ConfigRepository,
    private val location: Location?,
    private val liveFiltersSource: LiveFiltersSource,
    rxTransformer: RxTransformer,
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, liveFiltersSource, rxTransformer, errorCallback) {

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        // combineLatest waits until both config and filters have emitted, and take(1) keeps only
        // that first pair, so later config or filter emissions do not trigger another request for
        // this page.
        return Observable.combineLatest(
            configRepository.liveConfig,
            liveFiltersSource.getFilters(),
            BiFunction<LiveConfig, SnsSearchFilters, Pair<List<LiveFeedTab>, SnsSearchFilters>> { liveConfig, filters -> liveConfig.feedTabOrder to filters }
        )
            .take(1)
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap { (liveFeedTabs, searchFilters) ->
                repo.getDiscoverBroadcasts(
                    liveFeedTabs,
                    pageKey,
                    searchFilters.copy(location = location)
                )
                    .map { scoredCollection ->
                        // Cards without any broadcast are dropped
                        val feedItems = scoredCollection.items
                            .filter { item -> item.collection.items.isNotEmpty() }
                            .map { item ->
                                DiscoverFeedItem(
                                    item.cardType,
                                    item.title,
                                    item.source,
                                    item.collection.items.map { videoItem ->
                                        UserVideoFeedItem(videoItem.video, videoItem.metadata!!)
                                    }
                                )
                            }
                        // Example: three cards where one has an empty collection yield a page of
                        // two items, with the cursor passed through for the next loadAfter. Each
                        // video item needs non-null metadata; otherwise the !! throws, and the
                        // base class's onErrorResumeNext replaces that error with a failed Result.
                        Page<LiveFeedItem>(feedItems, scoredCollection.cursor)
                    }
            }
    }

    class Factory @Inject constructor(
        private val videoRepo: VideoRepository,
        private val configRepository: ConfigRepository,
        private val location: Lazy<Location?>,
        private val liveFiltersSource: LiveFiltersSource,
        private val rxTransformer: RxTransformer
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {
        /**
         * The Lazy location is read here, when each source is created, not when the factory itself
         * is built.
         */
        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedDiscover(
                configRepository,
                location.get(),
                liveFiltersSource,
                rxTransformer,
                videoRepo,
                errorCallback
            )
        }
    }
}
