/*
 * Pages a live feed for the Android Paging library from one subclass-supplied fetchPage, using
 * cursor strings as keys, with "0" as the first page. loadInitial and loadAfter each block on the
 * first emission of loadPageResult, which wraps the subclass's Flowable in a Result and stores the
 * page's cursor. Items already delivered are kept in a shared set so later pages skip them. If
 * loadInitial subscribed to filter updates, any update calls release, which drops that
 * subscription and the seen set.
 */
package io.wondrous.sns.feed2.datasource

import androidx.paging.PageKeyedDataSource
import io.reactivex.disposables.Disposable
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.Page
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.live.filters.preference.LiveFiltersSource
import io.wondrous.sns.util.extensions.letIfBothNonNull
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Collections

abstract class AbsSnsDataSourceLiveFeed @JvmOverloads constructor(
    private val videoRepo: VideoRepository,
    liveFiltersSource: LiveFiltersSource? = null,
    rxTransformer: RxTransformer? = null,
    errorCallback: ErrorDataSource.ErrorCallback
) : ErrorDataSource<String, LiveFeedItem>(errorCallback) {

    var cursor: String? = null
        private set
    private var filtersDisposable: Disposable? = null
    /**
     * Null unless both the filters source and the transformer were passed; in that case filter
     * changes never release this source.
     */
    private val filtersObservable: Observable<Unit>? = letIfBothNonNull(liveFiltersSource, rxTransformer) { source, transformer ->
        source.getOnLiveFiltersUpdated().compose(transformer.composeObservableSchedulers())
    }
    private val seenItems: MutableSet<LiveFeedItem> = Collections.synchronizedSet(mutableSetOf())

    protected abstract fun fetchPage(
        repo: VideoRepository,
        pageKey: String,
        pageSize: Int
    ): Flowable<Page<LiveFeedItem>>

    // Loads the first page, keyed by "0"
    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<String>, callback: PageKeyedDataSource.LoadInitialCallback<String, LiveFeedItem>) {
        // loadInitial may subscribe only once: calling it again before release has cleared the
        // disposable throws.
        if (filtersDisposable != null) {
            throw IllegalStateException("loadInitial(): SearchFilters is already being observed.")
        }
        // Any change of the live filters releases this source
        filtersObservable?.let { filtersDisposable = it.subscribe { release() } }


        // blockingFirst holds the calling thread until the first Result arrives; errors and empty
        // streams come back as failed Results rather than exceptions.
        val result = loadPageResult(videoRepo, "0", params.requestedLoadSize)
            .blockingFirst()

        if (!result.isSuccess) {
            reportError(result.error)
        } else if ("0" == result.data.cursor) {
            // A next cursor of "0" would send loadAfter back to the initial page, which it
            // rejects, so this is reported and no items are delivered.
            reportError(IllegalStateException("ScoredCollection returned score=0 after loadInitial"))
        } else {
            with(result.data) {
                seenItems.addAll(this.items)
                callback.onResult(this.items, null, this.cursor)
            }
        }
    }

    // Loads the page after the given key, skipping items that were already delivered
    override fun loadAfter(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, LiveFeedItem>): Unit = when {
        "0" == params.key -> {
            reportError(IllegalArgumentException("Trying to fetch the initial page from loadAfter()"))
        }
        else -> {
            val result = loadPageResult(videoRepo, params.key, params.requestedLoadSize)
                .blockingFirst()
            when {
                result.isSuccess -> {
                    result.data
                        .let { page ->
                            val newItems = page.items
                                .filter { it !in seenItems }
                            // Example: if earlier pages delivered A and B and this page returns B
                            // and C, only C is passed on and added to the set.
                            seenItems.addAll(newItems)
                            callback.onResult(newItems, page.cursor)
                        }
                }
                else -> reportError(result.error)
            }
        }
    }

    override fun loadBefore(params: PageKeyedDataSource.LoadParams<String>, callback: PageKeyedDataSource.LoadCallback<String, LiveFeedItem>) = Unit

    /**
     * Clearing the set lets items appear again after a reload, and nulling the disposable lets
     * loadInitial subscribe again.
     */
    override fun release() {
        filtersDisposable?.dispose()
        filtersDisposable = null
        seenItems.clear()
        super.release()
    }

    private fun loadPageResult(
        videoRepo: VideoRepository,
        key: String,
        loadSize: Int
    ): Flowable<Result<Page<LiveFeedItem>>> = fetchPage(videoRepo, key, loadSize)
        .map { items: Page<LiveFeedItem> ->
            cursor = items.cursor
            Result.success(items)
        }
        .defaultIfEmpty(Result.failureWithMessage("Result is empty"))
        .onErrorResumeNext(Result.fail<Page<LiveFeedItem>>())

    companion object
}
