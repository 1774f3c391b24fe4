/*
 * Exposes a paged streamer bonus history list and a single screen state derived from it. The
 * paging builder pulls pages from the data source factory, and the factory's initial load listener
 * feeds a separate network state into its own LiveData. A composite LiveData watches both the list
 * and that network state and recomputes the screen state from their current values. Calling
 * invalidateData makes the paging library build a fresh data source and list, which restarts the
 * initial load reporting.
 */
package io.wondrous.sns.bonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.annotation.Mockable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import io.wondrous.sns.streamerbonus.BonusHistoryDataSource
import io.wondrous.sns.util.extensions.isNetworkException
import javax.inject.Inject

@Mockable
class StreamerBonusHistoryViewModel @Inject constructor(streamerBonusRepository: StreamerBonusRepository) : RxViewModel() {

    companion object {
        private const val INITIAL_PAGE_SIZE = 10
    }

    val dataSourceFactory = BonusHistoryDataSource.Factory(streamerBonusRepository)
    val pagedList: LiveData<PagedList<SnsStreamerBonusMonthData>>
    val contentState: LiveData<ContentState>

    init {
        // Pages hold 10 items, the first load asks for about 20, and the next page is fetched when
        // the user is within 10 items of the end; with placeholders off, the list size is only the
        // items loaded so far.
        val builder = PagedList.Config.Builder()
            .setPageSize(INITIAL_PAGE_SIZE)
            .setInitialLoadSizeHint(INITIAL_PAGE_SIZE * 2)
            .setPrefetchDistance(INITIAL_PAGE_SIZE)
            .setEnablePlaceholders(false)
        pagedList = LivePagedListBuilder(dataSourceFactory, builder.build()).build()
        val initLoadState = MutableLiveData<NetworkState>()
        // postValue is used because the listener may be invoked off the main thread.
        dataSourceFactory.initialLoadListener = { initLoadState.postValue(it) }
        val stateEvaluator = object : CompositeLiveData.OnAnyChanged<ContentState> {
            override fun evaluate(): ContentState {
                return resolveContentState(initLoadState.value, pagedList.value)
            }
        }

        contentState = CompositeLiveData(stateEvaluator)
            .addSources(true, pagedList, initLoadState)
    }

    private fun resolveContentState(initLoadState: NetworkState?, pagedList: PagedList<SnsStreamerBonusMonthData>?): ContentState {
        // A null status means no initial load has reported yet, so it is treated as loading.
        return when (initLoadState?.status) {
            NetworkState.Status.LOADING -> ContentState.LOADING
            NetworkState.Status.CANCELED -> ContentState.NO_LOADING
            NetworkState.Status.FAILED -> mapErrorState(initLoadState?.error)
            // A successful load still shows loading until the PagedList has been delivered, then
            // shows empty or content depending on its size.
            NetworkState.Status.SUCCESS -> resolvePagedListState(pagedList)
            else -> ContentState.LOADING
        }
    }

    private fun mapErrorState(error: Throwable?): ContentState {
        if (error != null && error.isNetworkException()) {
            return ContentState.ERROR_NO_CONNECTION
        } else {
            return ContentState.ERROR
        }
    }

    private fun resolvePagedListState(pagedList: PagedList<SnsStreamerBonusMonthData>?): ContentState {
        if (pagedList == null) {
            return ContentState.LOADING
        }
        if (pagedList.isEmpty()) {
            return ContentState.EMPTY_DATA
        }
        return ContentState.CONTENT
    }

    fun invalidateData() {
        // Invalidation does nothing until a PagedList has been published.
        pagedList.value?.dataSource?.invalidate()
    }
}
