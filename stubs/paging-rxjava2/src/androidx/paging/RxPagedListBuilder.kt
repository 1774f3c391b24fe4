// Stand-in for androidx.paging:paging-rxjava2 (not served by the registry): RxPagedListBuilder, the members the
// project calls. Each subscription builds a PagedList from a new DataSource of the factory, on the fetch scheduler,
// and a new one each time that DataSource is invalidated, as the library does.
package androidx.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

class RxPagedListBuilder<Key : Any, Value : Any>(
    private val dataSourceFactory: DataSource.Factory<Key, Value>,
    private val config: PagedList.Config,
) {
    private var boundaryCallback: PagedList.BoundaryCallback<Value>? = null
    private var fetchScheduler: Scheduler? = null

    fun setBoundaryCallback(callback: PagedList.BoundaryCallback<Value>?) = apply { boundaryCallback = callback }

    fun setFetchScheduler(scheduler: Scheduler) = apply { fetchScheduler = scheduler }

    /**
     * The lists reach subscribers on the fetch scheduler, since only subscribeOn is applied. The
     * library's builder also observes them on its notify scheduler, which defaults to the main
     * thread. This stub uses the main thread only for the PagedList's own callbacks.
     */
    fun buildObservable(): Observable<PagedList<Value>> {
        val fetch = fetchScheduler ?: Schedulers.io()
        val notify = AndroidSchedulers.mainThread()
        return Observable.create<PagedList<Value>> { emitter ->
            var current: DataSource<Key, Value>? = null
            var lastKey: Key? = null
            lateinit var invalidated: DataSource.InvalidatedCallback
            fun next() {
                current?.removeInvalidatedCallback(invalidated)
                val source = dataSourceFactory.create().also { current = it }
                source.addInvalidatedCallback(invalidated)
                val list = PagedList.Builder(source, config)
                    .setNotifyExecutor(Executor { notify.scheduleDirect(it) })
                    .setFetchExecutor(Executor { fetch.scheduleDirect(it) })
                    .setBoundaryCallback(boundaryCallback)
                    .setInitialKey(lastKey)
                    .build()
                lastKey = list.lastKey as Key?
                if (!emitter.isDisposed) emitter.onNext(list)
            }
            invalidated = DataSource.InvalidatedCallback { fetch.scheduleDirect { if (!emitter.isDisposed) next() } }
            emitter.setCancellable { current?.removeInvalidatedCallback(invalidated) }
            next()
        }.subscribeOn(fetch)
    }

    fun buildFlowable(strategy: BackpressureStrategy): Flowable<PagedList<Value>> = buildObservable().toFlowable(strategy)
}
