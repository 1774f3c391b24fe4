/*
 * Supplies pages of live-feed items to a paging data source, loading either date-night broadcasts
 * or next-date broadcasts. fetchPage re-runs its request whenever the live filters emit. On the
 * first page (cursor "0") it also follows the date-night status and records it in
 * dateNightActivated, and later pages use that recorded value to pick the same source. A next-date
 * first page can be merged with nearby marquee broadcasts. The nested Factory holds mutable
 * settings and copies them into each new source it creates.
 */
package io.wondrous.sns.feed2.datasource

import android.location.Location
import androidx.paging.DataSource
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import dagger.Lazy

class SnsDataSourceLiveFeedNextDate internal constructor(
    videoRepository: VideoRepository,
    rxTransformer: RxTransformer,
    errorCallback: ErrorDataSource.ErrorCallback,
    private val liveFiltersSource: LiveFiltersSource,
    private val mergeNearMeToFeed: Boolean,
    private val minMarqueeToShow: Int,
    private val marqueePageSize: Int,
    private val showDistanceBadge: Boolean,
    private val distanceKm: Int,
    private val location: Location?,
    private val dateNightStatusChecker: DateNightStatusChecker
) : AbsSnsDataSourceLiveFeed(videoRepository, liveFiltersSource, rxTransformer, errorCallback) {

    /**
     * Shared across page loads: only the first-page request writes it, and later pages only read
     * it. If a later page is requested before the first page has received a status, it sees false
     * and loads next-date broadcasts.
     */
    private var dateNightActivated = false

    /**
     * Wraps each video as a UserVideoFeedItem and keeps the page cursor unchanged so paging can
     * continue. Every item must carry metadata, or the !! throws.
     */
    private fun convertItems(page: Page<VideoItem>): Page<LiveFeedItem> {
        val items = page.items.map {
            val metadata = it.metadata!!
            val converted = metadata.copy(distanceInKm = metadata.distanceInKm.limitDistance())
            UserVideoFeedItem(video = it.video, metadata = converted)
        }
        return Page(items, page.cursor)
    }

    /**
     * List form of the conversion above, used for the nearby marquee results, which come without a
     * cursor.
     */
    private fun convertItems(items: List<VideoItem>): List<LiveFeedItem> {
        return mutableListOf<LiveFeedItem>().let { list ->
            items.forEach {
                val metadata = it.metadata!!
                val converted = metadata.copy(distanceInKm = metadata.distanceInKm.limitDistance())
                list.add(UserVideoFeedItem(video = it.video, metadata = converted))
            }
            list
        }
    }

    /** Hides the distance (-1) unless the badge is enabled and the distance is within range. */
    private fun Float.limitDistance(): Float = if (showDistanceBadge && this <= distanceKm) {
        // For example, with the badge on and distanceKm 50, a distance of 12.5 stays 12.5 and 80
        // becomes -1. With the badge off, every distance becomes -1.
        this
    } else {
        -1f
    }

    private fun fetchFeedPage(
        videoRepository: VideoRepository,
        broadcastIdCursor: String,
        pageSize: Int,
        filters: SnsSearchFilters
    ): Flowable<Page<LiveFeedItem>> {
        // The main request uses the filters emitted here, while the nearby request below uses the
        // filters parameter. switchMap drops the previous request when the filters change.
        return liveFiltersSource.getFilters().toFlowable(BackpressureStrategy.LATEST)
            .switchMap {
                videoRepository.getNextDateBroadcasts(
                    broadcastIdCursor,
                    pageSize,
                    location,
                    it
                )
            }
            .run {
                // Merging applies only to the first page and only when mergeNearMeToFeed is set.
                // Later pages are converted on their own.
                if (mergeNearMeToFeed && broadcastIdCursor == "0") {
                    // On the first page, merge nearby broadcasts into the feed when there are too few for the marquee
                    Flowable.zip(
                        this,
                        videoRepository.getNextDateNearbyMarqueeBroadcasts(marqueePageSize, location, filters),
                        BiFunction { dateCollection: Page<VideoItem>, nearMeCollection: List<VideoItem> ->
                            if (nearMeCollection.size >= minMarqueeToShow) {
                                convertItems(dateCollection)
                            } else {
                                // The set removes items that appear in both results, as judged by
                                // item equality, and keeps insertion order. Nearby items therefore
                                // come first, followed by the remaining next-date items.
                                val set = mutableSetOf<LiveFeedItem>().apply {
                                    addAll(convertItems(nearMeCollection))
                                    addAll(convertItems(dateCollection).items)
                                }.toList()

                                // The merged page keeps the next-date cursor, so the next page
                                // continues the next-date feed rather than the nearby list.
                                Page(set, dateCollection.cursor)
                            }
                        }
                    )
                } else {
                    map { convertItems(it) }
                }
            }
    }

    override fun fetchPage(
        videoRepository: VideoRepository,
        cursor: String,
        pageSize: Int
    ): Flowable<Page<LiveFeedItem>> {
        return liveFiltersSource.getFilters().toFlowable(BackpressureStrategy.LATEST)
            .switchMap { filters ->
                if (cursor == "0") {
                    dateNightStatusChecker.dateNightActivatedObservable
                        .toFlowable(BackpressureStrategy.LATEST)
                        .flatMap {
                            dateNightActivated = it
                            if (it) {
                                videoRepository.getDateNightBroadcasts(
                                        cursor,
                                        pageSize,
                                        location,
                                        filters
                                    )
                                    .map { page ->
                                        convertItems(page)
                                    }
                            } else {
                                fetchFeedPage(videoRepository, cursor, pageSize, filters)
                            }
                        }
                } else if (dateNightActivated) {
                    // Later pages continue date-night results when the first page found date night
                    // active.
                    videoRepository.getDateNightBroadcasts(
                        cursor,
                        pageSize,
                        location,
                        filters
                    )
                        .map { page ->
                            convertItems(page)
                        }
                } else {
                    fetchFeedPage(videoRepository, cursor, pageSize, filters)
                }
            }
    }

    @Singleton
    class Factory @Inject internal constructor(
        private val videoRepository: VideoRepository,
        private val liveFiltersSource: LiveFiltersSource,
        private val rxTransformer: RxTransformer,
        private val location: Lazy<Location>,
        private val dateNightStatusChecker: DateNightStatusChecker
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        /**
         * These settings are read only in createSource. A change affects only sources created
         * afterwards.
         */
        var mergeNearMeToFeed = false

        var minMarqueeToShow = 0

        var marqueePageSize = 0

        var showDistanceBadge = false

        var distanceKm: Int = 0

        public override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            // location.get() resolves the lazily injected location when the first source is
            // created.
            return SnsDataSourceLiveFeedNextDate(
                videoRepository,
                rxTransformer,
                errorCallback,
                liveFiltersSource,
                mergeNearMeToFeed,
                minMarqueeToShow,
                marqueePageSize,
                showDistanceBadge,
                distanceKm,
                location.get(),
                dateNightStatusChecker
            )
        }
    }
}
