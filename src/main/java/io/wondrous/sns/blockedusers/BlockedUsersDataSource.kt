/*
 * Supplies the blocked-users list, optionally filtered by a query, to the Android paging library
 * using string page keys. The first load is served from a shared PagesCache when that cache is
 * valid and is fetched from the repository otherwise. Every fetched page is written back to the
 * cache along with its next key. Progress goes to two optional listeners, one for the initial load
 * and one for later pages, and a failed load stores an action that retry() replays.
 */
package io.wondrous.sns.blockedusers

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.Retryable
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.reactivex.disposables.CompositeDisposable

class BlockedUsersDataSource(
    private val repository: RelationsRepository,
    private val blockedUsersPagesCache: PagesCache<String, SnsBlockedUser>,
    private val query: String?,
    private val initialLoadListener: ((NetworkState) -> Unit)?,
    private val pageLoadListener: ((NetworkState) -> Unit)?
) : PageKeyedDataSource<String, SnsBlockedUser>(), Retryable {
    /**
     * Cleared at the start of each load, so retry() only replays a failure that no later load has
     * replaced.
     */
    private var retryAction: (() -> Unit)? = null
    /**
     * Holds in-flight requests so invalidate() can cancel them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Initial loads use the default key, and loadAfter passes the key that the previous page
     * returned.
     */
    private fun getBlockedUsers(
        query: String?,
        pageSize: Int,
        pageKey: String = "0"
    ): Single<SnsBlockedUsersPage> {
        // A page that has a next page key but no users is skipped
        // by requesting the next page right away.
        return repository.getBlockedUsersPage(query, pageSize, pageKey)
            .flatMap {
                // Empty pages are followed one request at a time until a page has users or has no
                // next key; an empty page with a null key is passed on and ends the list.
                if (it.nextPage != null && it.users.isEmpty()) {
                    getBlockedUsers(query, pageSize, it.nextPage)
                } else {
                    Single.just(it)
                }
            }
    }

    override fun invalidate() {
        // Clearing disposes pending requests, which fires their doOnDispose, so listeners get
        // canceledState before the source is invalidated.
        disposables.clear()
        super.invalidate()
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SnsBlockedUser>
    ) {

        retryAction = null
        if (blockedUsersPagesCache.isCacheValid()) {
            // The previous key is always null because loading only goes forward; if the cache
            // holds no list, an empty list is delivered.
            callback.onResult(blockedUsersPagesCache.get() ?: listOf(), null, blockedUsersPagesCache.getNextKey())
            initialLoadListener?.invoke(NetworkState.successState)
        } else {
            initialLoadListener?.invoke(NetworkState.loadingState)
            disposables += getBlockedUsers(query, params.requestedLoadSize)
                .doOnDispose { initialLoadListener?.invoke(NetworkState.canceledState) }
                .subscribe({
                    handleInitialSuccess(callback, it)
                }, {
                    onInitialError(it, params, callback)
                })
        }
    }

    /**
     * Backward loads are ignored.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsBlockedUser>
    ) = Unit

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsBlockedUser>
    ) {

        retryAction = null
        pageLoadListener?.invoke(NetworkState.loadingState)
        disposables += getBlockedUsers(query, params.requestedLoadSize, params.key)
            .doOnDispose { pageLoadListener?.invoke(NetworkState.canceledState) }
            .subscribe({
                handlePageSuccess(callback, it)
            }, {
                onPageError(it, params, callback)
            })
    }

    override fun retry() {
        // Does nothing if no load has failed since the last load started.
        retryAction?.invoke()
    }

    private fun onInitialError(
        throwable: Throwable,
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SnsBlockedUser>
    ) {
        initialLoadListener?.invoke(NetworkState.failed(throwable))
        // The retry reuses the original params and callback, so its result reaches the paging
        // library through the same callback.
        retryAction = { loadInitial(params, callback) }
    }

    private fun handleInitialSuccess(
        callback: LoadInitialCallback<String, SnsBlockedUser>,
        result: SnsBlockedUsersPage
    ) {
        result.users.map {
            SnsBlockedUser(it.userId, it.icon, it.fullName, it.blockedAt)
        }.let {
            // The page and its next key are cached before delivery, so a later source from this
            // factory can reuse them while the cache is valid; a null key is stored as well.
            blockedUsersPagesCache.put(it)
            blockedUsersPagesCache.setNextKey(result.nextPage)

            callback.onResult(it, null, result.nextPage)
            initialLoadListener?.invoke(NetworkState.successState)
        }
    }

    private fun onPageError(
        throwable: Throwable,
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsBlockedUser>
    ) {
        pageLoadListener?.invoke(NetworkState.failed(throwable))
        retryAction = { loadAfter(params, callback) }
    }

    private fun handlePageSuccess(
        callback: LoadCallback<String, SnsBlockedUser>,
        result: SnsBlockedUsersPage
    ) {
        result.users.map {
            SnsBlockedUser(
                it.userId, it.icon, it.fullName, it.blockedAt
            )
        }.let {
            blockedUsersPagesCache.put(it)
            blockedUsersPagesCache.setNextKey(result.nextPage)
            // A null nextPage tells the paging library the list has ended.
            callback.onResult(it, result.nextPage)
            pageLoadListener?.invoke(NetworkState.successState)
        }
    }

    /**
     * The query and listeners are read in create(), so changing them only affects sources created
     * afterwards.
     */
    class Factory(
        private val repository: RelationsRepository
    ) : DataSource.Factory<String, SnsBlockedUser>() {
        /**
         * One cache shared by every source this factory creates.
         */
        val pagesCache = PagesCache<String, SnsBlockedUser>()

        var query: String? = null
        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState) -> Unit)? = null

        override fun create(): DataSource<String, SnsBlockedUser> {
            return BlockedUsersDataSource(
                repository,
                pagesCache,
                query,
                initialLoadListener,
                pageLoadListener
            )
        }
    }
}
