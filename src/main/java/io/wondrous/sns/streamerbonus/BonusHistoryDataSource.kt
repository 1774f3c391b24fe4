/*
 * Pages streamer bonus history forward only, keyed by the next-page token the repository returns,
 * and copies each entry into an SnsStreamerBonusMonthData. The first page is fetched by blocking
 * on the calling thread, and later pages through subscriptions. Both kinds of load report loading,
 * success or failure to optional listeners, which the Factory hands to each source it creates.
 * Invalidating disposes pending page loads, which reports them as canceled.
 */
package io.wondrous.sns.streamerbonus

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.data.rx.Result

class BonusHistoryDataSource(
    private val repository: StreamerBonusRepository,
    val initialLoadListener: ((NetworkState) -> Unit)?,
    val pageLoadListener: ((NetworkState) -> Unit)?
) : PageKeyedDataSource<String, SnsStreamerBonusMonthData>() {

    /**
     * This holds only the loadAfter subscriptions, so that invalidate can dispose them.
     */
    val disposables = CompositeDisposable()

    /**
     * The listeners are read when create runs, so they must be set before the source is built; a
     * source created earlier keeps the older listeners.
     */
    class Factory(private val repository: StreamerBonusRepository) :
        DataSource.Factory<String, SnsStreamerBonusMonthData>() {
        var initialLoadListener: ((NetworkState) -> Unit)? = null
        var pageLoadListener: ((NetworkState) -> Unit)? = null

        override fun create(): DataSource<String, SnsStreamerBonusMonthData> {
            return BonusHistoryDataSource(repository, initialLoadListener, pageLoadListener)
        }
    }

    override fun invalidate() {
        // Clearing comes before super.invalidate so in-flight page loads are disposed, and their
        // doOnDispose reports canceledState to the page listener.
        disposables.clear()
        super.invalidate()
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsStreamerBonusMonthData>
    ) {
        pageLoadListener?.invoke(NetworkState.loadingState)
        // params.key is the nextPage token handed to the callback by the previous load.
        val d = repository.getStreamerBonusHistory(params.requestedLoadSize, params.key)
            .doOnDispose { pageLoadListener?.invoke(NetworkState.canceledState) }
            .subscribe({
                onPageLoaded(callback, it)
            }, {
                notifyPageError(it)
            })
        disposables += d
    }

    /**
     * With the initial page's previous key passed as null, paging has no key to request earlier
     * pages with.
     */
    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, SnsStreamerBonusMonthData>
    ) {
        // no-op
    }

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, SnsStreamerBonusMonthData>
    ) {
        // The initial listener hears loadingState first, then exactly one of successState or
        // failed.
        initialLoadListener?.invoke(NetworkState.loadingState)
        // The first page is loaded synchronously
        repository.getStreamerBonusHistory(params.requestedLoadSize)
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
            .blockingGet()
            .also {
                // The error was turned into a failed Result above, so blockingGet returns instead
                // of throwing, and failure always carries its error.
                if (it.isSuccess) {
                    onInitialPageLoaded(callback, it.data!!)
                } else {
                    notifyInitialError(it.error!!)
                }
            }
    }

    private fun onInitialPageLoaded(
        callback: LoadInitialCallback<String, SnsStreamerBonusMonthData>,
        data: SnsStreamerBonusHistoryPage
    ) {
        val list = data.list.map {
            SnsStreamerBonusMonthData(
                it.awardMonth,
                it.awardDiamonds,
                it.bonusPercent,
                it.streamedTimeInMinutes,
                it.awardBonusDiamonds
            )
        }
        // A null previous key stops backward paging, and a null nextPage ends forward paging after
        // this page.
        callback.onResult(list, null, data.nextPage)
        initialLoadListener?.invoke(NetworkState.successState)
    }

    private fun notifyPageError(throwable: Throwable) {
        pageLoadListener?.invoke(NetworkState.failed(throwable))
    }

    private fun onPageLoaded(
        callback: LoadCallback<String, SnsStreamerBonusMonthData>,
        data: SnsStreamerBonusHistoryPage
    ) {
        val list = data.list.map {
            SnsStreamerBonusMonthData(
                it.awardMonth,
                it.awardDiamonds,
                it.bonusPercent,
                it.streamedTimeInMinutes,
                it.awardBonusDiamonds
            )
        }
        // A null nextPage here means loadAfter is not called again.
        callback.onResult(list, data.nextPage)

        // Success is reported only after the callback has received the items.
        pageLoadListener?.invoke(NetworkState.successState)
    }

    private fun notifyInitialError(throwable: Throwable) {
        initialLoadListener?.invoke(NetworkState.failed(throwable))
    }
}
