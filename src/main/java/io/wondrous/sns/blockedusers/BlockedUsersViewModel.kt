/*
 * Backs a paged, searchable list of blocked users where rows can be selected and unblocked in
 * bulk, and unblocked users can be blocked again. A LivePagedListBuilder over
 * BlockedUsersDataSource.Factory supplies the pages. After an unblock or block request succeeds,
 * the factory's pagesCache is edited by position and the data source is invalidated so the list is
 * rebuilt. Selection lives in each user's isSelected flag and is counted in
 * unblockModeSelectedUsersAmount, which drives unblockModeVisibility. A failed request leaves a
 * pendingRetry closure for runPendingAction, and contentState combines the first-load network
 * state with the current list.
 */
package io.wondrous.sns.blockedusers

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.annotation.Mockable
import com.meetme.utils.rxjava.addDisposable
import io.wondrous.sns.NetworkState
import io.wondrous.sns.NetworkState.Status
import io.wondrous.sns.Retryable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.SnsBlockedUser
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@Mockable
open class BlockedUsersViewModel @Inject constructor(
        private val repository: RelationsRepository,
        private val rxTransformer: RxTransformer,
        private val appSpecifics: SnsAppSpecifics,
        configRepository: ConfigRepository
) : ViewModel() {

    companion object

    var userSelectionListener: ((SnsBlockedUser, Int) -> Unit)? = null

    /**
     * Holds at most one retry. Each failure overwrites it, and the closure clears itself before it
     * re-sends the request.
     */
    private var pendingRetry: (() -> Unit)? = null

    val disposables = CompositeDisposable()

    val networkState = MutableLiveData<NetworkState>()

    val unblockModeVisibility = MutableLiveData<Boolean>()

    val unblockModeSelectedUsersAmount = MutableLiveData<Int>()

    val unblockUsersState = MutableLiveData<NetworkState>()

    val blockError = MutableLiveData<Throwable>()
    //index to user map
    val removedUsers = MutableLiveData<Map<Int, SnsBlockedUser>>()

    private val dataSourceFactory = BlockedUsersDataSource.Factory(repository)

    var query = ""
        private set

    /**
     * Pages hold 10 items, the first load asks for 20, and the next page is fetched 10 items
     * before the end. With placeholders off, the list holds only loaded items, so list indices
     * match the positions used in pagesCache.
     */
    val blockedUsers: LiveData<PagedList<SnsBlockedUser>> = LivePagedListBuilder(dataSourceFactory, PagedList.Config.Builder()
            .setPageSize(10)
            .setInitialLoadSizeHint(20)
            .setPrefetchDistance(10)
            .setEnablePlaceholders(false)
            .build())
            .build()

    val contentState: LiveData<BlockedUsersContentState>

    init {
        val initialLoadNetworkState = MutableLiveData<NetworkState>()
        // Only the first load of each data source reaches this private LiveData, which feeds
        // contentState. Later page loads go to the public networkState.
        dataSourceFactory.initialLoadListener = {
            initialLoadNetworkState.postValue(it)
        }
        dataSourceFactory.pageLoadListener = { networkState.postValue(it) }

        contentState = CompositeLiveData<BlockedUsersContentState>(object : CompositeLiveData.OnAnyChanged<BlockedUsersContentState> {
            override fun evaluate(): BlockedUsersContentState {
                return computeContentState(initialLoadNetworkState.value,
                    blockedUsers.value)
            }
        }).addSources(true, blockedUsers, initialLoadNetworkState)
    }

    /**
     * replay(1).refCount() shares one config subscription among all observers and hands new ones
     * the latest flag. The upstream is dropped when the last observer leaves.
     */
    val searchEnabled = configRepository.liveConfig
            .map { config -> config.isBlockUsersSearchEnabled }
            .replay(1)
            .refCount()

    fun toggleUser(blockedUser: SnsBlockedUser, position: Int) {
        setUserSelected(blockedUser, position)
    }

    /**
     * Only selected users are flipped, so this deselects everyone and the count falls to 0, which
     * hides unblock mode.
     */
    fun toggleSelectedUsers() {
        blockedUsers.value?.forEachIndexed { position, blockedUser ->
            if (blockedUser.isSelected) {
                setUserSelected(blockedUser, position)
            }
        }
    }

    fun exitUnblockMode() {
        unblockModeVisibility.postValue(false)
        unblockModeSelectedUsersAmount.postValue(0)
        // Disposing pending requests makes an in-flight unblock post canceledState through its
        // doOnDispose.
        disposables.clear()
        dataSourceFactory.pagesCache.clear()
        invalidatePages()
    }

    fun runPendingAction() {
        pendingRetry?.invoke()
    }

    /**
     * Does nothing unless the current data source implements Retryable.
     */
    fun retry() {
        val source = blockedUsers.value?.dataSource
        when (source) {
            is Retryable -> source.retry()
        }
    }

    private fun onUnblockFailed(ids: List<String>, throwable: Throwable) {
        pendingRetry = {
            pendingRetry = null
            unblockUsers(ids)
        }
        unblockUsersState.postValue(NetworkState.failed(throwable))
    }

    private fun onUnblockComplete() {
        val removedUsersList = mutableMapOf<Int, SnsBlockedUser>()
        // Walks from the last index down so that removeAt does not shift earlier positions still
        // to be checked. For example, with positions 2 and 5 selected, removing 5 first leaves 2
        // valid. Walking upward would shift 5 to 4.
        blockedUsers.value?.also { blockedUserList ->
            (blockedUserList.size - 1)
                .downTo(0).forEach { position ->
                    val blockedUser = blockedUserList[position]!!
                    if (blockedUser.isSelected) {
                        // Deselecting through setUserSelected also lowers the count, so unblock
                        // mode hides once every removed user has been processed.
                        setUserSelected(blockedUser, position)
                        removedUsersList[position] = blockedUser
                        dataSourceFactory.pagesCache.removeAt(position)
                    }
                }
            blockedUserList.dataSource.invalidate()
        }
        // Keys are the positions before removal, which blockUsers uses to put the users back.
        removedUsers.postValue(removedUsersList)
        unblockUsersState.postValue(NetworkState.successState)
    }

    fun updateQuery(query: String) {
        this.query = query
        // Cached pages from the old query are dropped before the new query is loaded.
        dataSourceFactory.pagesCache.clear()
        dataSourceFactory.query = query
        invalidatePages()
    }

    private fun setUserSelected(blockedUser: SnsBlockedUser, position: Int) {
        blockedUser.isSelected = !blockedUser.isSelected
        userSelectionListener?.invoke(blockedUser, position)
        var selected = unblockModeSelectedUsersAmount.value ?: 0
        if (blockedUser.isSelected) {
            selected += 1
        } else {
            selected -= 1
        }
        // setValue updates synchronously, so the next call reads the count this call wrote. It
        // must run on the main thread.
        unblockModeSelectedUsersAmount.value = selected
        val prevVisibility =  unblockModeVisibility.value ?: false
        val newVisibility = selected > 0
        // Visibility is written only when it flips, which avoids repeated emissions to observers.
        if (prevVisibility != newVisibility) {
            unblockModeVisibility.value = newVisibility
        }
    }

    fun unblockSelected() {
        // A list that is not loaded, or a list with nothing selected, sends no request.
        val blockedUserList = blockedUsers.value ?: return
        val selectedUsers = blockedUserList.filter { it.isSelected }
        val usersIds = selectedUsers.map { it.userId }
        if (usersIds.isNotEmpty()) {
            unblockUsers(usersIds)
        }
    }

    private fun unblockUsers(ids: List<String>) {
        unblockUsersState.setValue(NetworkState.loadingState)
        val disposable = repository.unblockUsers(ids)
                .compose(rxTransformer.completableSchedulers())
                .doOnDispose {
                    unblockUsersState.postValue(NetworkState.canceledState)
                }
                .subscribe({
                    onUnblockComplete()
                }, {
                    onUnblockFailed(ids, it)
                })
        addDisposable(disposables, disposable)
    }

    fun blockUsers(users: Map<Int, SnsBlockedUser>) {
        val ids = users.values.map { it.userId }
        val disposable = repository.blockUsers(ids)
                .compose(rxTransformer.completableSchedulers())
                .subscribe({
                    // Inserting in ascending key order puts each user back at its old index.
                    // Restoring 2 and then 5 recreates the original layout, whereas inserting 5
                    // first would place it at the wrong index.
                    users
                        .toSortedMap()
                        .forEach {
                            dataSourceFactory.pagesCache.insert(it.key, it.value)
                        }

                    invalidatePages()
                }, {
                    onBlockUsersFailed(users, it)
                })
        addDisposable(disposables, disposable)
    }

    private fun onBlockUsersFailed(users: Map<Int, SnsBlockedUser>, throwable: Throwable) {
        // Posting null first clears the previous error before the retry runs.
        pendingRetry = {
            blockError.postValue(null)
            pendingRetry = null
            blockUsers(users)
        }
        blockError.postValue(throwable)
    }

    /**
     * A null or unlisted status counts as LOADING, and CANCELED yields NO_LOADING.
     */
    private fun computeContentState(initLoadState: NetworkState?, list: PagedList<SnsBlockedUser>?): BlockedUsersContentState = when (initLoadState?.status) {
        Status.LOADING -> {
            BlockedUsersContentState.LOADING
        }
        Status.CANCELED -> {
            BlockedUsersContentState.NO_LOADING
        }
        Status.FAILED -> {
            errorStateFor(initLoadState.error)
        }
        Status.SUCCESS -> contentStateFor(list)
        else -> {
            BlockedUsersContentState.LOADING
        }
    }

    /**
     * Both branches pick the same state. Debug builds only add a log entry.
     */
    private fun errorStateFor(throwable: Throwable?) = if (appSpecifics.isDebugging()) {
        Log.w("BlockedUsersViewModel", "Error Loading Blocked Users", throwable)
        if (throwable != null && throwable.isNetworkException()) {
            BlockedUsersContentState.ERROR_NO_INTERNET
        } else {
            BlockedUsersContentState.ERROR
        }
    } else if (throwable != null && throwable.isNetworkException()) {
        BlockedUsersContentState.ERROR_NO_INTERNET
    } else {
        BlockedUsersContentState.ERROR
    }


    private fun contentStateFor(blockedUsers: PagedList<SnsBlockedUser>?): BlockedUsersContentState {
        return if (blockedUsers == null) {
            BlockedUsersContentState.LOADING
        } else if (!blockedUsers.isEmpty()) {
            BlockedUsersContentState.CONTENT
        } else {
            // An empty result is reported as an empty search when a query is set, and as no
            // blocked users otherwise.
            if (query.isNotEmpty()) {
                BlockedUsersContentState.EMPTY_SEARCH_DATA
            } else {
                BlockedUsersContentState.EMPTY_DATA
            }
        }
    }

    private fun invalidatePages() {
        blockedUsers.value?.dataSource?.invalidate()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing, rather than clearing, also disposes at once anything added after the
        // ViewModel is cleared.
        disposables.dispose()
    }

}
