/*
 * Adapts RxJava page loads to the Paging library's page-keyed source. The factory copies its two
 * state listeners into each source it creates. loadInitial blocks until the first page arrives,
 * while loadAfter subscribes on the io scheduler and adds the subscription to disposables so
 * invalidate can dispose it. Each load reports NetworkState to its listener and, on failure,
 * stores a retryAction that retry runs; each new load clears it first.
 */
package io.wondrous.sns

import androidx.annotation.CallSuper
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.data.rx.Result
import io.reactivex.Single

abstract class PaginationDataSource<Key, Data, Page> : PageKeyedDataSource<Key, Data>(),
    Retryable {

    abstract class Factory<T, R> : DataSource.Factory<T, R>() {
        var initialStateListener: ((NetworkState) -> Unit)? = null
        var afterStateListener: ((NetworkState) -> Unit)? = null

        abstract fun createSource(): PaginationDataSource<T, R, *>

        /**
         * Listeners are copied at creation, so changing them on the factory later affects only
         * sources created afterwards.
         */
        override fun create(): DataSource<T, R> {
            val source = createSource()
            source.initialStateListener = initialStateListener
            source.afterStateListener = afterStateListener
            return source
        }
    }

    /**
     * Holds page load subscriptions so they can be cleaned up when the data source is closed
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Listener to receive state of initial load
     */
    var initialStateListener: ((NetworkState) -> Unit)? = null
    /**
     * Listener to receive state from loading any followed page
     */
    var afterStateListener: ((NetworkState) -> Unit)? = null

    protected var retryAction: (() -> Unit)? = null

    /**
     * Does nothing when no failed load is waiting.
     */
    override fun retry() = retryAction?.invoke() ?: Unit

    override fun invalidate() {
        // Disposing pending loadAfter subscriptions makes each report the canceled state through
        // doOnDispose.
        disposables.clear()
        super.invalidate()
    }

    @CallSuper
    override fun loadBefore(params: LoadParams<Key>, callback: LoadCallback<Key, Data>) {
        // Only resets the retry action; this class loads no page before the first one.
        retryAction = null
    }

    @CallSuper
    override fun loadAfter(params: LoadParams<Key>, callback: LoadCallback<Key, Data>) {
        retryAction = null
        afterStateListener?.invoke(NetworkState.loadingState)
        disposables += loadPage(params.requestedLoadSize, params.key)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnDispose { afterStateListener?.invoke(NetworkState.canceledState) }
            .subscribe({
                   // Runs on an io thread, since no observeOn is applied.
                   callback.onResult(extractItems(it), extractNextKey(it))
                   afterStateListener?.invoke(NetworkState.successState)
                },
                {
                    afterStateListener?.invoke(NetworkState.failed(it))
                    // A retry reruns loadAfter with the same key and callback.
                    retryAction = { loadAfter(params, callback) }
                })
    }

    @CallSuper
    override fun loadInitial(params: LoadInitialParams<Key>, callback: LoadInitialCallback<Key, Data>) {
        retryAction = null
        initialStateListener?.invoke(NetworkState.loadingState)

        // Errors become a failed Result, and the value is read right below, so this load finishes
        // before loadInitial returns.
        val requestResult = loadFirstPage(params.requestedLoadSize)
                .map { Result.success(it) }
                .onErrorReturn { error -> Result.failure(error) }
                .blockingGet()

        if (requestResult.isSuccess) {
            val page = requestResult.data !!
            // A null previous key tells Paging that nothing comes before the first page, so
            // loadBefore is not called.
            callback.onResult(extractItems(page), null, extractNextKey(page))

            initialStateListener?.invoke(NetworkState.successState)
        } else {
            // A failed first load can be rerun with the same params and callback.
            initialStateListener?.invoke(NetworkState.failed(requestResult.error!!))
            retryAction = { loadInitial(params, callback) }
        }
    }

    /**
     * The key passed here is the one extractNextKey returned for the previous page.
     */
    abstract fun loadPage(loadSize: Int, pageKey: Key): Single<Page>

    abstract fun loadFirstPage(loadSize: Int): Single<Page>

    abstract fun extractItems(page: Page): List<Data>

    /**
     * Returning null ends forward paging, because Paging calls loadAfter only when a next key
     * exists.
     */
    abstract fun extractNextKey(page: Page): Key?
}
