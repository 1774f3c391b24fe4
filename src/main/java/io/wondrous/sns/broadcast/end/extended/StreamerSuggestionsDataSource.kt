/*
 * Supplies streamer suggestions as a single cached page for paginated lists. The first load reads
 * the current live filters and passes them to the repository. Later page requests reuse the same
 * load. Because no next key is ever produced, paging stops after that one page.
 */
package io.wondrous.sns.broadcast.end.extended

import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Single

class StreamerSuggestionsDataSource (
    private val repository: VideoRepository,
    private val liveFiltersSource: LiveFiltersSource,
    cache: PagesCache<String, VideoItem>
) : CachedPaginationDataSource<String, VideoItem, Page<VideoItem>>(cache) {

    override fun extractItems(page: Page<VideoItem>): List<VideoItem> = page.items

    /**
     * Ignores the page key and repeats the first-page load, so any page request returns the same
     * suggestions.
     */
    override fun loadPage(loadSize: Int, pageKey: String): Single<Page<VideoItem>> = loadFirstPage(loadSize)

    override fun loadFirstPage(loadSize: Int): Single<Page<VideoItem>> =

        liveFiltersSource.getFilters()
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // Asks with the same fixed arguments every time; only the filters vary.
                repository.getStreamerSuggestions("0", 6, it)
            }
            .firstOrError()

    /**
     * A null key tells the pager there are no more pages.
     */
    override fun extractNextKey(page: Page<VideoItem>): String? = null

    class Factory(private val repository: VideoRepository, private val liveFiltersSource: LiveFiltersSource) : CachedPaginationDataSource.Factory<String, VideoItem>() {
        override fun createSource(cache: PagesCache<String, VideoItem>): StreamerSuggestionsDataSource {
            return StreamerSuggestionsDataSource(repository, liveFiltersSource, cache)
        }
    }

    companion object
}
