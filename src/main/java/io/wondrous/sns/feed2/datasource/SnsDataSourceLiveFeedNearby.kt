/*
 * Supplies paged data for the nearby live broadcasts feed. On the first page, the fetch waits for
 * a profile roadblock check that is controlled by a feature flag. fetchPage chains checkRoadblock
 * before fetchBroadcasts only for pageKey "0". fetchBroadcasts follows the live filters and
 * requests nearby broadcasts using the stored location, then maps items to UserVideoFeedItem. The
 * Factory resolves the Lazy location each time it creates a source.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import dagger.Lazy
import javax.inject.Inject

class SnsDataSourceLiveFeedNearby(
    videoRepo: VideoRepository,
    liveFiltersSource: LiveFiltersSource,
    rxTransformer: RxTransformer,
    errorCallback: ErrorDataSource.ErrorCallback,
    private val location: Location?,
    private val features: SnsFeatures,
    private val roadblockUseCase: ProfileRoadblockTriggerUseCase
) : AbsSnsDataSourceLiveFeed(videoRepo, liveFiltersSource, rxTransformer, errorCallback) {

    /**
     * The constructor parameter is only forwarded to the base class, so this private property
     * keeps it usable in fetchBroadcasts.
     */
    private val liveFilters: LiveFiltersSource = liveFiltersSource

    override fun fetchPage(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<Page<LiveFeedItem>> =
        when (pageKey) {
            // the roadblock is only checked when loading the first page
            "0" -> checkRoadblock().andThen(fetchBroadcasts(repo, pageKey, pageSize))
            else -> fetchBroadcasts(repo, pageKey, pageSize)
        }

    /**
     * With the feature disabled this completes at once, so the fetch starts straight away. With it
     * enabled, an error from the use case ends the page stream before any broadcasts load.
     */
    private fun checkRoadblock(): Completable =
        when {
            features.isEnabled(SnsFeature.PROFILE_ROADBLOCK) -> roadblockUseCase.checkRoadblockOrThrow("nearbyTab")
            else -> Completable.complete()
        }

    private fun fetchBroadcasts(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<Page<LiveFeedItem>> =
        liveFilters
            .getFilters()
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                repo.getNearbyBroadcasts(pageKey, pageSize, location, filters)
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
        val rxTransformer: RxTransformer,
        val location: Lazy<Location>,
        val features: SnsFeatures,
        val roadblockUseCase: ProfileRoadblockTriggerUseCase
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedNearby(
                videoRepo,
                liveFiltersSource,
                rxTransformer,
                errorCallback,
                location.get(),
                features,
                roadblockUseCase
            )
        }
    }
}
