/*
 * Loads pages of streamer suggestion videos into a cached paginated list, but only after the live
 * config reports that suggestions are enabled. Each load waits on one shared config stream,
 * switches to the current live filters, then asks the video repository for a page. The first page
 * starts from cursor "0", and later pages use the cursor read from the previous page. The nested
 * factory builds a new source around whatever pages cache it is given.
 */
package io.wondrous.sns.broadcast.end.viewer.datasource

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.Single

class SuggestionsDataSource(
    private val repository: VideoRepository,
    private val liveFiltersSource: LiveFiltersSource,
    configRepository: ConfigRepository,
    cache: PagesCache<String, VideoItem>
) : CachedPaginationDataSource<String, VideoItem, Page<VideoItem>>(cache) {

    /**
     * Shared so that concurrent page loads reuse one config subscription. A config error becomes
     * false, which the loads filter out, so their firstOrError then fails with no element instead
     * of waiting.
     */
    private val isSuggestionsEnabled = configRepository.liveConfig
        .toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .map { it.broadcastEndConfig.suggestionsEnabled }
        .onErrorReturnItem(false)
        .share()

    class Factory(
        private val repository: VideoRepository,
        private val liveFiltersSource: LiveFiltersSource,
        private val configRepository: ConfigRepository
    ) : CachedPaginationDataSource.Factory<String, VideoItem>() {
        override fun createSource(cache: PagesCache<String, VideoItem>) =
            SuggestionsDataSource(repository, liveFiltersSource, configRepository, cache)
    }

    override fun extractNextKey(page: Page<VideoItem>): String? {
        return page.cursor
    }

    override fun extractItems(page: Page<VideoItem>): List<VideoItem> {
        return page.items
    }

    /**
     * Resumes from the key passed in. switchMap drops an in-flight request if the filters emit
     * again before it answers.
     */
    override fun loadPage(pageSize: Int, pageKey: String): Single<Page<VideoItem>> {
        // waits until suggestions are enabled, then loads with the current live filters
        return isSuggestionsEnabled
            .filter { it }
            .switchMap { liveFiltersSource.getFilters().toFlowable(io.reactivex.BackpressureStrategy.LATEST) }
            .switchMap { filter ->
                repository.getStreamerSuggestions(pageKey, pageSize, filter)
            }
            .firstOrError()
    }

    /**
     * Starts from cursor "0". firstOrError stops listening after the first page arrives.
     */
    override fun loadFirstPage(pageSize: Int): Single<Page<VideoItem>> {
        return isSuggestionsEnabled
            .filter { it }
            .switchMap { liveFiltersSource.getFilters().toFlowable(io.reactivex.BackpressureStrategy.LATEST) }
            .switchMap { filter ->
                repository.getStreamerSuggestions("0", pageSize, filter)
            }
            .firstOrError()
    }
}
