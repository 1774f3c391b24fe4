/*
 * Wraps a paging data-source factory in a LiveData paged list and derives one ContentState for the
 * screen from it. The first init block builds the list from a config; the second routes the
 * factory's initial-load listener into a private LiveData and its after-load listener into
 * networkState. It then recomputes the content state whenever the list or the initial-load state
 * changes. invalidate and retry2 act on whichever data source backs the current list.
 */
package io.wondrous.sns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.NetworkState.Status
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.util.extensions.isNetworkException

@Mockable
abstract class PaginationViewModel<Data, Factory : PaginationDataSource.Factory<String, Data>>
constructor(sourceFactory: Factory, pageSize: Int = 10) : RxViewModel() {

    open val factory: Factory = sourceFactory

    open val networkState = MutableLiveData<NetworkState>()

    val pagedList: LiveData<PagedList<Data>>

    init {
        // With the default pageSize of 10, the first load asks for 20 items and the next page is
        // fetched once the user is within 10 items of the end; without placeholders the list size
        // equals the items loaded.
        val config = PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize * 2)
                .setPrefetchDistance(pageSize)
                .setEnablePlaceholders(false)
                .build()

        pagedList = LivePagedListBuilder(factory, config).build()
    }
    open fun invalidate() {
        // Does nothing until a list has been emitted; otherwise the builder makes a new source
        // from the factory and emits a fresh list.
        pagedList.value?.dataSource?.invalidate()
    }

    open fun retry2() {
        val dataSource = pagedList.value?.dataSource
        // Sources that do not implement Retryable are silently ignored.
        if (dataSource is Retryable) {
            (dataSource as Retryable).retry()
        }
    }

    val contentState: LiveData<ContentState>

    init {
        val initialLoadNetworkState = MutableLiveData<NetworkState>()

        // postValue is used so the listeners may be called from the paging background thread.
        factory.initialStateListener = { initialLoadNetworkState.postValue(it) }
        factory.afterStateListener = { networkState.postValue(it) }

        contentState = CompositeLiveData<ContentState>(object : CompositeLiveData.OnAnyChanged<ContentState>{
            override fun evaluate(): ContentState? {
                return computeContentState(initialLoadNetworkState.value, pagedList.value)
            }
        }).addSources(true, pagedList, initialLoadNetworkState)
    }

    private fun computeContentState(initLoadState: NetworkState?, pagedList: PagedList<Data>?) : ContentState {
        // A null state, before any initial load is reported, falls to the else branch and shows
        // LOADING.
        return when (initLoadState?.status) {
                Status.LOADING -> ContentState.LOADING
                Status.CANCELED -> ContentState.NO_LOADING
                // The `!!` applies to the state, which is non-null here because its status matched
                // FAILED.
                Status.FAILED -> toErrorState(initLoadState!!.error)
                Status.SUCCESS -> pagedListState(pagedList)
                else -> ContentState.LOADING
            }
    }

    private fun toErrorState(throwable: Throwable?): ContentState {
        return when {
            throwable!=null && throwable.isNetworkException() ->  ContentState.ERROR_NO_CONNECTION
            else -> ContentState.ERROR
        }
    }

    private fun pagedListState(pagedList: PagedList<Data>?): ContentState {
        return when {
            // SUCCESS reported before the first list arrives still shows LOADING.
            pagedList==null -> ContentState.LOADING
            pagedList.isNotEmpty() -> ContentState.CONTENT
            else -> ContentState.EMPTY_DATA
        }
    }

    companion object
}
