/*
 * UsersManager keeps the in-memory stack of users to swipe through (mList), a history of swipe
 * decisions and a short blocked list, and it refills the stack from the search API around the
 * device location. getUsersFlow and removeUser start loadUsers, which runs fetchUsers in one IO
 * coroutine at a time. fetchUsers gets a location fix, sends a SearchUsersDTO, and passes the
 * response to usersRetrieved, which hands users to addUsers on the main dispatcher. addUsers drops
 * users without photos and users already in the stack, history or blocked list. Every load state
 * goes out through FlowUtil.emitState to both an RxJava BehaviorSubject and a StateFlow.
 */
package com.aa.swipe.swipe

import android.annotation.SuppressLint
import android.location.Location
import com.aa.swipe.api.ApiProvider
import com.aa.swipe.api.dto.SearchUsersDTO
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.coroutine.SwipeCoroutineScopeManager
import com.aa.swipe.model.SharedUser
import com.aa.swipe.model.User
import com.aa.swipe.util.Constants
import com.aa.swipe.util.FlowUtil
import com.aa.swipe.util.LocationHelper
import com.aa.swipe.util.LocationWrapper
import com.aa.swipe.util.Util
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import androidx.core.util.Pair
import discovery.PeopleSearchResult

@ExperimentalCoroutinesApi
@FlowPreview
object UsersManager {
    @Volatile
    var skipLoadingUsers = false
    /**
     * Latest device fix, written by requestCurrentLocation and fetchUsers; getLocationForSearch
     * derives a coarser copy from it.
     */
    var location: Location? = null
    private var entryPoint: UsersManagerEntryPoint? = null

    /**
     * The fetch started by loadUsers; each new call cancels it first, so loadUsers never runs two
     * fetches at once.
     */
    private var loadJob: Job? = null

    private val scopeManager = SwipeCoroutineScopeManager()

    /**
     * Maximum number of items to hold in user browsing history
     */
    private val MAX_HISTORY_SIZE = 50

    /**
     * Maximum number of items to keep for blocked.
     */
    private val MAX_BLOCKED_SIZE = 20

    /**
     * If remaining number of loaded users is less than this, more is needed!
     */
    private val MORE_USERS_NEEDED_THRESHOLD = 10

    /**
     * Page size sent as the result count in SearchUsersDTO.
     */
    private val NO_OF_USERS_PER_SEARCH = 40

    /**
     * Accuracy set on the rounded location used for searching users.
     */
    private const val TRUNCATED_ACCURACY: Float = 1100.0f
    private val TAG: String = UsersManager::class.java.name

    @Volatile
    var forceReload: Boolean = false

    /**
     * Decisions newest first (index 0), capped at MAX_HISTORY_SIZE by addToHistory; addUsers uses
     * it to keep seen users out of the stack.
     */
    private var mHistory = mutableListOf<Pair<User, Decision>>()
    /**
     * Users still to show, in order; getUserAt indexes it, prependUser puts a user at the front
     * and addUsers appends to the end.
     */
    private var mList = mutableListOf<User>()
    /**
     * Blocked users newest first, capped at MAX_BLOCKED_SIZE; addUsers skips any incoming user
     * whose id is here.
     */
    private val mBlocked = mutableListOf<User>()

    /**
     * Publishes without replay, so only subscribers present at emission see a location.
     */
    private val locationSubject: PublishSubject<LocationWrapper<Location>> = PublishSubject.create()
    private val locationFlow = MutableSharedFlow<LocationWrapper<Location>>()

    /**
     * The Rx and Flow views of load state are updated together; the subject replays its latest
     * value, starting at LOADING.
     */
    private val usersSubject: BehaviorSubject<LoadResult> = BehaviorSubject.createDefault(LoadResult.LOADING)
    private val usersFlow: MutableStateFlow<LoadResult> = MutableStateFlow(LoadResult.LOADING)

    val flowScope: CoroutineScope by lazy { scopeManager.io }

    val locationSubjectFlow: PublishSubject<LocationWrapper<Location>>
        get() = locationSubject

    val listSize
        get() = mList.size

    val currentLocation
        get() = location

    /**
     * Removes the given instance, then any other entry with the same id. A refill is checked even
     * for a null user: 10 users minus one leaves 9, below the threshold, so an automatic load
     * starts.
     */
    fun removeUser(user: User?) {
        user?.let { usr ->
            mList.remove(usr)

            val itemsToRemove = ArrayList<User>()
            mList.forEach { item ->
                if (item.id == usr.id) {
                    itemsToRemove.add(item)
                }
            }
            mList.removeAll(itemsToRemove)
        }

        if (this.mList.size < MORE_USERS_NEEDED_THRESHOLD) {
            loadUsers(false)
        }
    }

    /**
     * findUserById uses singleOrNull, so nothing is blocked when the id is absent or appears more
     * than once in the stack.
     */
    fun blockUserById(userId: String) {
        val user = findUserById(userId)

        if (user != null) {
            addToBlocked(user)
        }
    }

    /**
     * Needs both a non-empty stored user id and a token from the injected auth token manager.
     */
    fun isLoggedIn(): Boolean =
        Constants.prefsUserId.isNotEmpty() && getEntryPoint().authTokenManager().authToken != null

    fun addToHistory(
        user: User,
        decision: Decision
    ) {
        // Newest goes to the front; entries past index MAX_HISTORY_SIZE - 1 are then dropped, so a
        // 51st entry removes the oldest one at index 50.
        mHistory.add(0, Pair(user, decision))
        if (mHistory.size > MAX_HISTORY_SIZE) {
            val itemsToRemove = ArrayList<Pair<User, Decision>>()
            for (i in  MAX_HISTORY_SIZE until mHistory.size) {
                val item = mHistory[i]
                itemsToRemove.add(item)
            }
            mHistory.removeAll(itemsToRemove)
        }
    }

    fun prependUser(user: User) {
        mList.add(0, user)
    }

    /**
     * Filters new users in four passes (has photos, id not in stack, not in history, not blocked)
     * and appends the survivors. Example: 40 arrive, 35 have photos, 3 are already stacked and 2
     * were seen, so 30 are appended.
     */
    fun addUsers(users: List<User>?) {
        if (!users.isNullOrEmpty()) {
            val withPhotos = ArrayList<User>()

            for (user in users) {
                if ((user.photos?.size ?: 0) > 0) {
                    withPhotos.add(user)
                }
            }

            withPhotos.forEach {
                Logger.debug("new: ${it.name} - ${it.id}")
            }

            val itemsToRemove = ArrayList<User>()

            mList.forEach { old ->
                Logger.debug("old: ${old.name} - ${old.id}")
                withPhotos.forEach { new ->
                    if (old.id == new.id) {
                        Logger.debug("duplicate: ${old.name} - ${old.id}")
                        // The incoming copy is the one removed, so the entry already in the stack
                        // keeps its position.
                        itemsToRemove.add(new)
                    }
                }
            }

            Logger.debug("removing: ${itemsToRemove.size} from withPhotos")
            withPhotos.removeAll(itemsToRemove)
            itemsToRemove.clear()

            // Drop users that are already in the browsing history
            withPhotos.forEach {
                mHistory.forEach { historyItem ->
                    if (it.id == historyItem.first.id) {
                        itemsToRemove.add(it)
                    }
                }
            }


            Logger.debug("removing: ${itemsToRemove.size} existing in history")
            withPhotos.removeAll(itemsToRemove)
            itemsToRemove.clear()

            // Drop users that were blocked
            withPhotos.forEach {
                mBlocked.forEach { blockedItem ->
                    if (it.id == blockedItem.id) {
                        itemsToRemove.add(it)
                    }
                }
            }

            Logger.debug("removing: ${itemsToRemove.size} existing in blocked")
            withPhotos.removeAll(itemsToRemove)

            val oldCount = mList.size
            mList.addAll(withPhotos)

            Logger.debug("${users.size} users. ${withPhotos.size} with photos. $oldCount old count. ${mList.size} new count.")
        }
    }

    fun addToBlocked(user: User) {
        removeUser(user)

        mBlocked.add(0, user)

        if (mBlocked.size > MAX_BLOCKED_SIZE) {
            val itemsToRemove = ArrayList<User>()
            for (i in MAX_BLOCKED_SIZE until mBlocked.size) {
                val item = mBlocked[i]
                itemsToRemove.add(item)
            }

            mBlocked.removeAll(itemsToRemove)
        }
    }

    /**
     * @param callingFromUI whether the load was triggered by the UI rather than automatically
     *  when few users are left in the list.
     */
    fun loadUsers(callingFromUI: Boolean) {
        // A UI request with users already stacked just reports SUCCESS and makes no request.
        if (callingFromUI && mList.isNotEmpty()) {
            FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.SUCCESS)

            return
        }

        var lastUserId: String? = null

        // The last stacked id is sent for paging only on automatic loads; UI loads get here only
        // with an empty stack.
        if (mList.isNotEmpty() && !callingFromUI) {
            lastUserId = mList[mList.size - 1].id
        }

        // Cancelling here makes the newest call win over an older one still in flight.
        loadJob?.cancel()
        loadJob = scopeManager.io.launch {
            try {
                val result = fetchUsers(callingFromUI, lastUserId)
                Logger.debug("DEBUG:: callToLoadUsers(): success: $result")
            } catch (throwable: Throwable) {
                // Rethrown so that cancelling a superseded load is not reported as FAILED.
                if (throwable is CancellationException) throw throwable
                Logger.error("DEBUG:: callToLoadUsers(): Failed with error: ${throwable.localizedMessage}")
                FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.FAILED)
            }
        }
    }

    fun isLoading(): Boolean = usersFlow.value == LoadResult.LOADING

    /**
     * Only empties the lists; it does not cancel loadJob or change the published load state.
     */
    fun clearAll() {
        mList.clear()
        mHistory.clear()
        mBlocked.clear()
    }

    /**
     * The user leaves the stack first, which may start a refill, and is then recorded in history.
     */
    fun recordDecision(user: User, decision: Decision) {
        removeUser(user)
        addToHistory(user, decision)
    }

    /**
     * Does nothing without location permission; otherwise it waits for one update, stores it and
     * publishes it to the location subject and flow.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        flowScope.launch {
            val context =
                SwipeApplication.getInstance()

            val locationHelper = LocationHelper

            if (!locationHelper.hasPermissions(context)) {
                return@launch
            }

            val locationProvider = SwipeApplication.getInstance().getSwipeLocation()

            location = locationProvider
                .getLocationUpdates(locationHelper.locationRequest(), 1)
                .first()

            FlowUtil.emitShared(this, locationSubject, locationFlow, LocationWrapper(location))
        }
    }

    /**
     * Returns a copy, leaving the stored fix untouched, with latitude and longitude passed through
     * Util.roundToDecimals(2) and accuracy set to TRUNCATED_ACCURACY; null when no fix is stored.
     */
    fun getLocationForSearch(): Location? =
        location?.let {
            val result = Location(it)

            result.longitude = with(Util) { result.longitude.roundToDecimals(2) }
            result.latitude = with(Util) { result.latitude.roundToDecimals(2) }
            result.accuracy = TRUNCATED_ACCURACY

            result
        }

    /**
     * Positions at or past the end give null instead of throwing.
     */
    fun getUserAt(position: Int): User? =
        if (position < mList.size) {
            mList[position]
        } else {
            null
        }

    fun findUserById(userId: String): User? =
        mList.singleOrNull { it.id == userId }

    /**
     * Resolves the Hilt entry point from the application once and reuses it afterwards.
     */
    fun getEntryPoint(): UsersManagerEntryPoint {
        if (entryPoint == null) {
            val application = SwipeApplication.getInstance()

            entryPoint = EntryPointAccessors.fromApplication(
                application,
                UsersManagerEntryPoint::class.java
            )
        }

        return entryPoint!!
    }

    @SuppressLint("MissingPermission")
    private suspend fun fetchUsers(
        callingFromUI: Boolean,
        lastUserId: String?
    ): LoadResult {
        // With the threshold or more users already stacked, no request is made and IGNORED is
        // returned; LOADING is emitted only after this check.
        if (mList.size >= UsersManager.MORE_USERS_NEEDED_THRESHOLD) {
            // A load triggered by the UI still reports success, as there are users to show.
            if (callingFromUI) {
                FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.SUCCESS)
            }

            Logger.info("getUsers: Returning without loading more users")

            return LoadResult.IGNORED
        }

        FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.LOADING)

        val context = SwipeApplication.getInstance()
        val locationHelper = LocationHelper

        if (!locationHelper.hasPermissions(context)) {
            FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.NO_LOCATION_PERMISSIONS)
            return LoadResult.NO_LOCATION_PERMISSIONS
        }

        val locationProvider = SwipeApplication.getInstance().getSwipeLocation()

        Logger.debug("loading more...")
        // Suspends until the provider delivers one location update.
        val userLocation = locationProvider.getLocationUpdates(locationHelper.locationRequest(), 1)
            .first()
        location = userLocation

        // Launched in the manager's IO scope rather than inside loadJob, so cancelling a load does
        // not cancel this call, and the search does not wait for it.
        scopeManager.io.launch {
            getEntryPoint().trackingComplianceManager().ensureCompliancePolicies()
        }

        // Arguments: coordinates of the fresh fix, page size, paging cursor, dating search mode
        // and null.
        val dto = SearchUsersDTO(
            userLocation.latitude, userLocation.longitude,
            NO_OF_USERS_PER_SEARCH, lastUserId,
            SearchMode.Dating.searchValue, null
        )

        val api = ApiProvider.getInstance().getSwipeApi()
        val response = api.searchForUsersAsync(dto)

        // A successful HTTP reply still counts as FAILED when it holds no users or none with
        // photos.
        if (response.isSuccessful && usersRetrieved(response.body())) {
            FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.SUCCESS)

            return LoadResult.SUCCESS
        }

        FlowUtil.emitState(flowScope, usersSubject, usersFlow, LoadResult.FAILED)

        return LoadResult.FAILED
    }

    /**
     * Returns true at the first user with a non-empty photo list; null or empty input gives false.
     */
    fun hasUsersWithPhotos(users: List<User>?): Boolean {
        if (!users.isNullOrEmpty()) {
            users.forEach {
                if (it.photos.isNotEmpty()) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Starts a UI-triggered load and returns the subject, which hands a new subscriber the latest
     * state at once.
     */
    fun getUsersFlow(): Observable<LoadResult> {
        loadUsers(true)
        return usersSubject
    }

    /**
     * Adds the users of [dataResponse] to the list, putting the user from a shared link first
     * when there is one.
     *
     * @param dataResponse The users that were retrieved from calling the API search method
     * @return True if the response holds at least one user with photos.
     */
    private suspend fun usersRetrieved(
        dataResponse: PeopleSearchResult?
    ): Boolean {
        if (dataResponse == null || dataResponse.users.isEmpty() || !hasUsersWithPhotos(dataResponse.users)) {
            return false
        }

        val sharedUser = ShareManager.getUserFromSharedLinkAsync()

        if (sharedUser != null) {
            Logger.info("usersRetrieved: sharedUser exists")

            val finalResultCode = ShareManager.getResultCode2()

            // The shared user is put first unless its result code is MUTUALMATCH or ISSELFPROFILE;
            // a null code also puts it first. Copies of it in the page are removed before it is
            // inserted.
            if (finalResultCode == null || (!finalResultCode.equals(SharedUser.ShareResult.MUTUALMATCH.value)
                        && !finalResultCode.equals(SharedUser.ShareResult.ISSELFPROFILE.value))
            ) {
                // The shared user must not appear twice in the response
                val itemsToRemove = ArrayList<User>()

                dataResponse.users.forEach {
                    if (it.id == sharedUser.id) {
                        itemsToRemove.add(it)
                    }
                }

                Logger.debug("removing: ${itemsToRemove.size} from dataResponse.data.users (duplicated due to profile share addition)")
                dataResponse.users.removeAll(itemsToRemove)

                Logger.info("usersRetrieved: sharedUser added to stack: ${sharedUser.name}")
                dataResponse.users.add(0, sharedUser)
            }
        }

        // The shared user still goes through addUsers, so it is dropped if it lacks photos or is
        // already stacked, seen or blocked.
        withContext(Dispatchers.Main) { addUsers(dataResponse.users) }

        return true
    }

    /**
     * Load states emitted to both usersSubject and usersFlow; LOADING is also the initial value of
     * both.
     */
    enum class LoadResult {
        SUCCESS,
        FAILED,
        NO_LOCATION_PERMISSIONS,

        /**
         * Used when the logic encountered runs but does not execute a request to the remote API.
         */
        IGNORED,
        LOADING
    }
}
