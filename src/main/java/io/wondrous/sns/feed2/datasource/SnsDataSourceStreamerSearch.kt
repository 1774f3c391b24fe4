/*
 * Pages through streamer search results for one query, showing live streamers as video items and
 * the rest as user items. A source copies its query from the singleton Factory when it is created,
 * and it starts loading only for a non-empty query.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Only the repository and the error callback are passed to the base class, so its other parameters
 * take their default values.
 */
internal class SnsDataSourceStreamerSearch(
        private val query: String,
        videoRepo: VideoRepository,
        errorCallback: ErrorDataSource.ErrorCallback

) : AbsSnsDataSourceLiveFeed(videoRepo, errorCallback = errorCallback) {

    /** No search performed for empty query */
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<String>, callback: PageKeyedDataSource.LoadInitialCallback<String, LiveFeedItem>) {
        // For an empty query the callback is never invoked, so no initial page or cursor appears
        // and no later loads follow.
        if (query.length > 0) {
            super.loadInitial(params, callback)
        }
    }

    /**
     * Streamers that are live are listed as video items, the others as user items.
     */
    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        return repo.searchStreamers(query, pageKey, pageSize)
                .map {
                    val items = it.items.map { streamer ->
                        val video = streamer.video
                        // The !! throws on missing metadata in either branch, which fails the
                        // page.
                        if (video != null) UserVideoFeedItem(video, streamer.metadata!!)
                        else UserFeedItem(streamer.broadcaster, streamer.metadata!!)
                    }
                    Page(items, it.cursor)
                }
    }

    @Singleton
    class Factory @Inject constructor(
            private val mVideoRepo: VideoRepository

    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        /**
         * Set this before a source is created. A source keeps the query it was built with, so a
         * changed query needs a new source.
         */
        var query: String = ""

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceStreamerSearch(query, mVideoRepo, errorCallback)
        }
    }
}
