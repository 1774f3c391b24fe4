/*
 * Pages live feed items from a streamer search on broadcast descriptions. The paging base class
 * drives loading, and this class supplies one page at a time through fetchPage. The initial load
 * is skipped when the query is empty. Factory is a singleton that holds a mutable query, so the
 * caller sets the query before a new source is created.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource

import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Singleton

class SnsDataSourceStreamerSearchDescription(
    private val query: String,
    videoRepo: VideoRepository,
    errorCallback: ErrorDataSource.ErrorCallback
) : AbsSnsDataSourceLiveFeed(videoRepo, errorCallback = errorCallback) {

    /**
     * With an empty query super.loadInitial is skipped, so this callback is never called from here.
     */
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<String>, callback: PageKeyedDataSource.LoadInitialCallback<String, LiveFeedItem>) {
        // Only load when the query is not empty
        if (query.isNotEmpty()) {
            super.loadInitial(params, callback)
        }
    }

    override fun fetchPage(repo: VideoRepository, pageKey: String, pageSize: Int): Flowable<Page<LiveFeedItem>> {
        // Converts each repository page into a feed page of UserVideoFeedItem and passes the
        // repository's cursor through unchanged.
        return repo.searchStreamersDescription(query, pageKey, pageSize).map {
            Page(
                it.items.map { item -> UserVideoFeedItem(item.video, item.metadata!!) },
                it.cursor
            )
        }
    }

    /**
     * The factory is a singleton, so its query is shared by every user of this factory.
     */
    @Singleton
    class Factory @Inject constructor(
        private val videoRepo: VideoRepository
    ) : ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>() {

        /**
         * This value is read only when createSource runs. A source that already exists keeps the
         * query it was built with, and the empty default leaves new sources with no initial load.
         */
        var query: String = ""

        override fun createSource(errorCallback: ErrorDataSource.ErrorCallback): DataSource<String, LiveFeedItem> {
            return SnsDataSourceStreamerSearchDescription(query, videoRepo, errorCallback)
        }
    }
}
