/*
 * Backs a paged, searchable users list with multi-selection and a bulk action on the selected
 * users, with retry and undo. A data source factory feeds pages to a LivePagedListBuilder. Its
 * initial-load listener pushes network states into a subject, and that stream is combined with the
 * paged list to drive contentState. Page loads pass through onUsersPage, which extends an
 * all-selected state to newly loaded users. Subclasses supply performUsersAction and restoreUsers
 * and report failures through onActionFailed and onUndoFailed, which store a retry for
 * runPendingAction.
 */
package io.wondrous.sns.userslist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.NetworkState
import io.wondrous.sns.Retryable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.CompositeLiveData
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.extensions.isNetworkException

abstract class AbsUsersListViewModel<U: AbsUserListItem>(
        private val appSpecifics: SnsAppSpecifics,
        configRepository: ConfigRepository,
        factory: AbsUsersListDataSource.Factory<U>) : ViewModel() {

    internal val disposables: CompositeDisposable = CompositeDisposable()
    internal val networkState = MutableLiveData<NetworkState>()
    internal val actionModeActive = MutableLiveData<Boolean>()
    internal val selectedUsersAmount = MutableLiveData<Int>()
    internal val actionNetworkState = MutableLiveData<NetworkState>()
    internal val errorEvent = MutableLiveData<Throwable>()
    internal var allSelected = MutableLiveData<Boolean>()
    internal var notAllSelected = MutableLiveData<Boolean>()
    internal val userClickEvent = MutableLiveData<U>()
    internal val selectedUsersEvent = MutableLiveData<LiveDataEvent<List<U>>>()
    internal val removedUsers = MutableLiveData<Map<Int, U>>()
    internal var dataSourceFactory = factory
    /**
     * replay(1) with refCount shares one upstream subscription among subscribers and gives late
     * subscribers the latest config.
     */
    internal val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()
    /**
     * Recomputed for every config emission, copying its four display flags.
     */
    internal val renderConfig: Observable<UserRenderConfig> = liveConfig.map {
        UserRenderConfig(it.isGenderDisplayEnabled, it.isLocationDisplayEnabled, it.isAgeDisplayEnabled, it.isHideIfNotEnoughDataEnabled)
    }

    abstract fun performUsersAction(usersIds: List<String>)
    abstract fun restoreUsers(usersMap: Map<Int, U>)

    /**
     * Called after each selection toggle, with the item and its position.
     */
    private var selectionListener: ((U, Int) -> Unit)? = null

    // Retry of the last failed action, run by runPendingAction()
    private var pendingAction: (() -> Unit)? = null

    /**
     * Read by emptyOrContentState to choose EMPTY_SEARCH_DATA over EMPTY_DATA when a loaded list
     * is empty.
     */
    internal var searchQuery = ""

    /**
     * Placeholders are off, so the PagedList size is the count of loaded items; toggleSelection
     * compares the selected count against that size.
     */
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
            .setPageSize(DEFAULT_PAGE_SIZE)
            .setInitialLoadSizeHint(DEFAULT_PAGE_SIZE)
            .setPrefetchDistance(DEFAULT_PREFETCH_DISTANCE)
            .setEnablePlaceholders(false)
            .build()

    /**
     * Each invalidation of the current data source makes the factory supply a new one and a new
     * PagedList on this LiveData.
     */
    internal var users: LiveData<PagedList<U>> = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

    internal var contentState: LiveData<UsersListContentState>

    init {
        val initialLoadSubject = PublishSubject.create<NetworkState>()

        val initialLoadNetworkState = LiveDataUtils.toLiveDataStreamFromObservable(initialLoadSubject)
        dataSourceFactory.apply {
            // Initial-load states from the data source flow through the subject into
            // initialLoadNetworkState.
            initialLoadListener = { state -> initialLoadSubject.onNext(state) }
            pageLoadListener = { state, data -> onUsersPage(state, data) }
        }

        // Re-evaluated whenever either users or the initial-load state changes.
        contentState = CompositeLiveData<UsersListContentState>(object : CompositeLiveData.OnAnyChanged<UsersListContentState> {
            override fun evaluate(): UsersListContentState? {
                return resolveContentState(initialLoadNetworkState.value, users.value)
            }
        }).addSources(true, users, initialLoadNetworkState)
    }

    /**
     * Leaves action mode, zeroes the count, drops cached pages, then invalidates so the list
     * reloads from scratch.
     */
    internal fun reset() {
        actionModeActive.value = false
        selectedUsersAmount.value = 0
        disposables.clear()
        dataSourceFactory.usersPagesCache.clear()
        invalidateDataSource()
    }

    fun runPendingAction() {
        pendingAction?.invoke()
    }

    /**
     * Does nothing unless the current data source implements Retryable.
     */
    fun retry() {
        (users.value?.dataSource as? Retryable)?.retry()
    }

    internal fun onActionFailed(usersIds: List<String>, error: Throwable) {
        // The closure clears itself before re-running, so a second runPendingAction does nothing
        // unless the action fails again.
        pendingAction = {
            pendingAction = null
            performUsersAction(usersIds)
        }
        actionNetworkState.value = NetworkState.failed(error)
    }

    internal fun onUndoFailed(usersMap: Map<Int, U>, error: Throwable) {
        pendingAction = {
            errorEvent.value = null
            pendingAction = null
            restoreUsers(usersMap)
        }
        errorEvent.value = error
    }

    internal open fun onUserClick(user: U, position: Int) {
        // In action mode a click toggles selection; otherwise it is reported as a plain click.
        if (actionModeActive.value == true) toggleSelection(user, position) else userClickEvent.value = user
    }

    internal fun onUserLongClick(user: U, position: Int) {
        // A long press only enters action mode and selects the item; while already in action mode
        // it does nothing.
        if (actionModeActive.value != true) {
            actionModeActive.value = true
            toggleSelection(user, position)
        }
    }

    private fun onUsersPage(state: NetworkState, usersPage: List<U>?) {
        // When everything is selected, a newly loaded page is selected too and the count grows by
        // its size; for example, 20 selected plus a page of 20 gives 40. postValue is used for the
        // updates.
        if (allSelected.value == true && usersPage != null) {
            usersPage.forEach { it.isSelected = true }
            selectedUsersAmount.value?.let { selectedUsersAmount.postValue(it + usersPage.size) }
        }
        networkState.postValue(state)
    }

    internal fun performActionOnSelected() {
        users.value?.also { users ->
            val ids = users.filter { it.isSelected }.map { it.id }
            if (ids.isNotEmpty()) {
                performUsersAction(ids)
            }
        }
    }

    internal fun search(query: String) {
        searchQuery = query
        // The cache is cleared and the query set on the factory before invalidating, so the next
        // data source loads with the new term.
        dataSourceFactory.usersPagesCache.clear()
        dataSourceFactory.query = query
        users.value?.dataSource?.invalidate()
    }

    internal fun setSelectionListener(selectionListener: ((U, Int) -> Unit)?) {
        this.selectionListener = selectionListener
    }

    internal fun toggleSelection(user: U, position: Int) {
        user.isSelected = user.isSelected.not()
        selectionListener?.invoke(user, position)
        var selectedAmount = selectedUsersAmount.value ?: 0
        // Example: with 3 selected, selecting one more gives 4; deselecting gives 2. A missing
        // count starts at 0.
        selectedAmount = if (user.isSelected) selectedAmount.inc() else selectedAmount.dec()
        selectedUsersAmount.value = selectedAmount

        // Zero sets notAllSelected; a count equal to the loaded size sets allSelected; anything in
        // between clears both.
        if (selectedUsersAmount.value == 0) { // empty selection
            allSelected.value = false
            notAllSelected.value = true
        } else if (selectedUsersAmount.value == users.value?.size) { // all loaded users are selected
            allSelected.value = true
            notAllSelected.value = false
        } else {
            allSelected.value = false
            notAllSelected.value = false
        }
        // Any toggle turns action mode on, including one made programmatically.
        if (actionModeActive.value != true) {
            actionModeActive.value = true
        }
    }

    internal fun selectAll(isSelected: Boolean) {
        // Affects only loaded items; the count becomes the loaded size, or 0. The posted values
        // arrive asynchronously.
        users.value?.forEach { it.isSelected = isSelected }
        allSelected.postValue(isSelected)
        notAllSelected.postValue(isSelected.not())
        selectedUsersAmount.postValue(if (isSelected) users.value?.size else 0)
    }

    private fun resolveContentState(initLoadState: NetworkState?, pagedList: PagedList<U>?): UsersListContentState {
        return when (initLoadState?.status) {
            NetworkState.Status.LOADING -> UsersListContentState.LOADING
            NetworkState.Status.CANCELED -> UsersListContentState.NO_LOADING
            NetworkState.Status.FAILED -> errorContentState(initLoadState?.error)
            NetworkState.Status.SUCCESS -> emptyOrContentState(pagedList)
            else -> UsersListContentState.LOADING
        }
    }

    private fun errorContentState(error: Throwable?): UsersListContentState {
        if (appSpecifics.isDebugging()) {
            Log.w("AbsUsersListViewModel", "Error Loading Users", error)
        }
        return if (error != null) {
            // Network exceptions and ConnectionFailedException map to ERROR_NO_INTERNET; other
            // errors, or a null error, map to ERROR.
            if (error.isNetworkException() || error is ConnectionFailedException) {
                UsersListContentState.ERROR_NO_INTERNET
            } else {
                UsersListContentState.ERROR
            }
        } else {
            UsersListContentState.ERROR
        }
    }

    private fun emptyOrContentState(pagedList: PagedList<U>?): UsersListContentState {
        return if (pagedList == null) {
            UsersListContentState.LOADING
        } else if (!pagedList.isEmpty()) {
            UsersListContentState.CONTENT
        } else {
            if (searchQuery.isEmpty()) {
                UsersListContentState.EMPTY_DATA
            } else {
                UsersListContentState.EMPTY_SEARCH_DATA
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    internal fun invalidateDataSource() {
        users.value?.dataSource?.invalidate()
    }

    internal fun deselectAll() {
        // Toggling each selected item keeps the count and flags updated step by step until the
        // count reaches 0.
        users.value?.forEachIndexed { index, user ->
            if (user.isSelected) {
                toggleSelection(user, index)
            }
        }
        // Action mode is switched off after the toggles, which turned it on.
        actionModeActive.value = false
    }

    internal fun emitSelectedUsers() {
        users.value?.also { users ->
            selectedUsersEvent.value = LiveDataEvent(users.filter { it.isSelected })
        }
    }

    internal fun removeSelectedUsers() {
        val mapOfRemovedUsers = mutableMapOf<Int, U>()
        users.value?.also { users ->
            for (index in users.size - 1 downTo 0) {
                users[index]!!.let { user ->
                    if (user.isSelected) {
                        toggleSelection(user, index)
                        // Keyed by original position so restoreUsers can put each user back where
                        // it was.
                        mapOfRemovedUsers[index] = user
                        dataSourceFactory.usersPagesCache.removeAt(index)
                    }
                }
            }
            users.dataSource.invalidate()
        }
        // Published even when nothing was removed, along with a success action state.
        removedUsers.value = mapOfRemovedUsers
        actionNetworkState.value = NetworkState.successState
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 20
        private const val DEFAULT_PREFETCH_DISTANCE = 10
    }
}
