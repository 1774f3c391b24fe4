/*
 * Loads pages of user list items for Android paging, keyed by string page tokens, and serves the
 * first page from a shared cache when that cache is valid. Both loadInitial and loadAfter call the
 * subclass's getUsers, store the result and its next key in the cache, pass it to the paging
 * callback, and report loading, success, failure or cancellation to optional listeners. A failure
 * saves a closure that re-runs the same load, and retry() invokes it; any new load clears it.
 * invalidate() disposes pending requests before invalidating, and the nested Factory holds the
 * cache, query and listeners handed to each source.
 */
package io.wondrous.sns.userslist

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.meetme.utils.rxjava.addDisposable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

abstract class AbsUsersListDataSource<U : AbsUserListItem>(
    private val usersPagesCache: PagesCache<String, U>,
    private val query: String?,
    private val initialLoadListener: ((NetworkState) -> Unit)?,
    private val pageLoadListener: ((NetworkState, List<U>?) -> Unit)?
) : PageKeyedDataSource<String, U>(), Retryable {

    /**
     * Holds every in-flight request so invalidate() can cancel them; disposing a request fires its
     * doOnDispose canceled-state callback.
     */
    protected val disposables = CompositeDisposable()

    // Re-runs the last failed load when retry() is called
    private var retryAction: (() -> Unit)? = null

    /**
     * Subclasses fetch one page; the initial load relies on the default key "0", while later loads
     * pass the key returned with the previous page.
     */
    abstract fun getUsers(query: String?, loadSize: Int, pageKey: String = "0"): Single<SnsUsersListPage<U>>

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, U>
    ) {
        retryAction = null
        if (usersPagesCache.isCacheValid()) {
            // The previous key is null because loadBefore does nothing, so paging only grows
            // forward; a null cached list is delivered as an empty page.
            callback.onResult(usersPagesCache.get().orEmpty(), null, usersPagesCache.getNextKey())
            initialLoadListener?.invoke(NetworkState.successState)
        } else {
            initialLoadListener?.invoke(NetworkState.loadingState)
            disposables.addDisposable(
                getUsers(query, params.requestedLoadSize)
                    .doOnDispose { initialLoadListener?.invoke(NetworkState.canceledState) }
                    .subscribe(
                        { onInitialSuccess(callback, it) },
                        { onInitialError(it, params, callback) }
                    )
            )
        }
    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, U>) {
        retryAction = null
        pageLoadListener?.invoke(NetworkState.loadingState, null)
        disposables.addDisposable(
            getUsers(query, params.requestedLoadSize, params.key)
                .doOnDispose { pageLoadListener?.invoke(NetworkState.canceledState, null) }
                .subscribe(
                    { onPageSuccess(callback, it) },
                    { onPageError(it, params, callback) }
                )
        )
    }

    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, U>) = Unit

    override fun retry() {
        retryAction?.invoke()
    }

    private fun onInitialSuccess(callback: PageKeyedDataSource.LoadInitialCallback<String, U>, data: SnsUsersListPage<U>) {
        usersPagesCache.put(data.users)
        usersPagesCache.setNextKey(data.nextPage)
        callback.onResult(data.users, null, data.nextPage)
        initialLoadListener?.invoke(NetworkState.successState)
    }

    private fun onInitialError(error: Throwable, params: LoadInitialParams<String>, callback: LoadInitialCallback<String, U>) {
        initialLoadListener?.invoke(NetworkState.failed(error))
        // Captures the original params and callback so retry() repeats the identical request; a
        // later failure replaces this closure.
        retryAction = {
            loadInitial(params, callback)
        }
    }

    private fun onPageSuccess(callback: PageKeyedDataSource.LoadCallback<String, U>, data: SnsUsersListPage<U>) {
        usersPagesCache.put(data.users)
        usersPagesCache.setNextKey(data.nextPage)
        callback.onResult(data.users, data.nextPage)
        pageLoadListener?.invoke(NetworkState.successState, data.users)
    }

    private fun onPageError(error: Throwable, params: LoadParams<String>, callback: LoadCallback<String, U>) {
        pageLoadListener?.invoke(NetworkState.failed(error), null)
        retryAction = {
            loadAfter(params, callback)
        }
    }

    override fun invalidate() {
        // Disposing first stops pending loads from writing to the cache or calling back into this
        // source after it is marked invalid.
        disposables.clear()
        super.invalidate()
    }

    abstract class Factory<U : AbsUserListItem> : DataSource.Factory<String, U>() {
        /**
         * One cache per factory, so sources created after invalidation can reuse pages already
         * fetched while the cache stays valid.
         */
        val usersPagesCache = PagesCache<String, U>()
        var query: String? = null
        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState, List<U>?) -> Unit)? = null
    }
}
