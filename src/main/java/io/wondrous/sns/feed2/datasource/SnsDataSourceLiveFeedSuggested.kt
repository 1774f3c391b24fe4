/*
 * Builds live feed pages that list followed broadcasters first, then suggested ones, and rebuilds
 * a page whenever the live config or the live filters emit. fetchPage combines the configured
 * favorite limit with the following-broadcasts request for the current filters. It then walks the
 * response in order, placing each item in the favorites or the suggestions section. The header
 * flags and favoritesCount live on the instance, so they carry over from page to page. The Factory
 * makes a fresh source, with fresh state, on every call.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFavoritesEmptyHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFavoritesHeaderFeedItem
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.SuggestionHeaderFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SnsDataSourceLiveFeedSuggested(
        videoRepo: VideoRepository,

        private val liveFiltersSource: LiveFiltersSource,
        private val configRepo: ConfigRepository,
        rxTransformer: RxTransformer? = null,

        errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, liveFiltersSource, rxTransformer, errorCallback) {

    // Favorites are listed until the first suggestion; favoritesCount counts them, and
    // suggestions are only added while it is below the configured maximum.
    private var suggestionHeaderShown = false
    private var favoritesHeaderShown = false
    private var favoritesCount = 0

    /**
     * Adds the favorites header once per source, before the first favorite it lists, not once per
     * page.
     */
    private fun addFavoritesHeader(resultList: MutableList<LiveFeedItem>) {
        if (!favoritesHeaderShown) {
            favoritesHeaderShown = true
            resultList.add(LiveFavoritesHeaderFeedItem)
        }
    }

    // Uses the empty-favorites header when no favorites precede the suggestions
    private fun addSuggestionHeader(resultList: MutableList<LiveFeedItem>) {
        if (!suggestionHeaderShown) {
            suggestionHeaderShown = true
            // The emptiness test sees only the page being built, so favorites from earlier pages
            // do not count.
            resultList.add(if (resultList.isEmpty()) LiveFavoritesEmptyHeaderFeedItem else SuggestionHeaderFeedItem)
        }
    }

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        // The favorite limit comes from live config, read on the io scheduler, and only its latest
        // value is kept.
        val maxToShowFlowable = configRepo.liveConfig
                .map(LiveConfig::maxToShowFavoriteSuggestion)
                .subscribeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.LATEST)
        // switchMap drops the request for the old filters when new filters arrive, so only the
        // latest filter set produces pages.
        val broadcasts = liveFiltersSource.getFilters()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { filters ->
                    repo.getFollowingBroadcasts(pageKey, pageSize, filters)
                }
                .subscribeOn(Schedulers.io())
        // combineLatest emits nothing until both the config and the broadcasts have emitted at
        // least once.
        return Flowable
                .combineLatest(maxToShowFlowable, broadcasts, BiFunction<Int, Page<VideoItem>, Page<LiveFeedItem>> { maxToShowFavorites, response ->
                    val resultList = mutableListOf<LiveFeedItem>()
                    response.items.forEach {
                        // Once the suggestion header is added, followed broadcasters also go to
                        // the suggestion branch. The !! throws on null metadata, which fails the
                        // combined stream.
                        if (!suggestionHeaderShown && it.metadata!!.isFollowing.isFollowing()) {
                            addFavoritesHeader(resultList)

                            favoritesCount++
                            resultList.add(UserVideoFeedItem(it.video, it.metadata!!))
                        } else if (favoritesCount < maxToShowFavorites) {
                            addSuggestionHeader(resultList)

                            resultList.add(SuggestedUserVideoFeedItem(it.video, it.metadata!!))
                        }
                    }
                    // The response cursor is kept even when items were dropped, so paging
                    // continues past a page that came out empty.
                    Page(resultList, response.cursor)
                })
    }

    class Factory @Inject constructor(
            private val videoRepo: VideoRepository,
            private val liveFiltersSource: LiveFiltersSource,
            private val configRepo: ConfigRepository,
            private val rxTransformer: RxTransformer

    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceLiveFeedSuggested(videoRepo, liveFiltersSource, configRepo, rxTransformer, errorCallback)
        }
    }
}
