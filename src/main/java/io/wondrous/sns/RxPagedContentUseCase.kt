/*
 * Rx version of paged content: builds an Observable of paged lists from the factory and shares it
 * so every subscriber sees the latest list from one upstream. The factory's listeners feed one
 * subject for initial-load states and another for later page loads. contentState combines the
 * latest list with the initial-load state, and pageLoadContentState maps page-load states alone.
 * refresh and retry push into subjects whose constructor-made subscriptions take the current
 * list's data source and invalidate or retry it.
 */
package io.wondrous.sns

import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.NetworkState.Status
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RxPagedContentUseCase<Data : Any, Factory: PaginationDataSource.Factory<String, Data>> @JvmOverloads constructor (sourceFactory: Factory, pageSize: Int = 10) {
    private val config : PagedList.Config

    val pagedList: Observable<PagedList<Data>>

    private val initialLoadSubject: Subject<NetworkState>
    private val pageLoadNetworkStateSubject: Subject<NetworkState>

    val pageLoadContentState: Observable<ContentState>
    val contentState: Observable<ContentState>

    private val refreshSubject: Subject<kotlin.Unit>
    private val refreshDisposable: Disposable

    fun refresh() = refreshSubject.onNext(Unit)

    private val retrySubject: Subject<kotlin.Unit>
    private val retryDisposable: Disposable

    fun retry() = retrySubject.onNext(Unit)


    init {
        config = PagedList.Config.Builder()
            .setPageSize(pageSize)
            .setInitialLoadSizeHint(pageSize*2)
            .setPrefetchDistance(pageSize)
            .setEnablePlaceholders(false)
            .build()

        val pagedList = RxPagedListBuilder(sourceFactory, config).buildObservable()
        // replay(1) hands late subscribers the last list, and refCount keeps one upstream
        // connected while anyone subscribes; the refresh and retry streams subscribe from
        // construction on.
        this.pagedList = pagedList.replay(1).refCount()

        // The subjects are assigned before the factory listeners are set, so no listener writes to
        // an unassigned property. The listeners are set before the refresh/retry streams below
        // subscribe to the list, which builds its first source (taking them) and runs its first
        // load before the screen observes contentState: the initial-load subject keeps that state.
        this.initialLoadSubject = BehaviorSubject.create()
        // Page-load states emitted while nobody subscribes are lost, unlike the initial-load
        // state, which the BehaviorSubject keeps.
        this.pageLoadNetworkStateSubject = PublishSubject.create()
        // notify to subjects with network state
        sourceFactory.initialStateListener = { initialLoadSubject.onNext(it) }
        sourceFactory.afterStateListener = { pageLoadNetworkStateSubject.onNext(it) }
        // No list is passed here, so SUCCESS maps to NO_LOADING through pagedListState;
        // distinctUntilChanged turns two SUCCESS states in a row into one emission.
        this.pageLoadContentState = pageLoadNetworkStateSubject.map { computeContentState(it) }.distinctUntilChanged()
        // Emits nothing until both a list and an initial-load state exist, then recomputes on each
        // new value of either.
        this.contentState = Observable.combineLatest<PagedList<Data>, NetworkState, ContentState>(
            this.pagedList,
            initialLoadSubject,
            BiFunction { data, networkState -> computeContentState(networkState, data)} ).distinctUntilChanged()

        this.refreshSubject = PublishSubject.create()
        // withLatestFrom drops a refresh that arrives before the first list; invalidating makes
        // the builder create a new source and emit a new list.
        this.refreshDisposable = refreshSubject
            .withLatestFrom(this.pagedList, BiFunction<kotlin.Unit, PagedList<Data>, DataSource<*, *>> { _, data -> data.dataSource })
            .subscribe { it.invalidate() }

        this.retrySubject = PublishSubject.create()
        // ofType drops data sources that do not implement Retryable, so retry does nothing for
        // them.
        this.retryDisposable = retrySubject
            .withLatestFrom(this.pagedList, BiFunction<kotlin.Unit, PagedList<Data>, DataSource<*, *>> { _, data -> data.dataSource })
            .ofType(Retryable::class.java)
            .subscribe { it.retry() }

    }



    internal fun computeContentState(initLoadState: NetworkState, pagedList: PagedList<Data>? = null) : ContentState {
        // This when has no else, so it compiles only while these four branches cover every Status;
        // a new status needs a branch here.
        return when (initLoadState.status) {
            Status.LOADING -> ContentState.LOADING
            Status.CANCELED -> ContentState.NO_LOADING
            Status.FAILED -> toErrorState(initLoadState.error)
            Status.SUCCESS -> pagedListState(pagedList)
        }
    }

    private fun toErrorState(throwable: Throwable?): ContentState {
        return when {
            // Only network exceptions get ERROR_NO_CONNECTION; a null or any other error gives
            // ERROR.
            throwable!=null && throwable.isNetworkException() ->  ContentState.ERROR_NO_CONNECTION
            else -> ContentState.ERROR
        }
    }

    private fun pagedListState(pagedList: PagedList<Data>?): ContentState {
        return when {
            // A missing list means NO_LOADING here, whereas PaginationViewModel shows LOADING in
            // that case.
            pagedList==null -> ContentState.NO_LOADING
            pagedList.isNotEmpty() -> ContentState.CONTENT
            else -> ContentState.EMPTY_DATA
        }
    }

    companion object
}
