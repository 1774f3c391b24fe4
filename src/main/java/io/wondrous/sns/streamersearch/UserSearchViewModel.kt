/*
 * Keeps the state of a streamer search screen as Rx streams. Public methods push user actions into
 * subjects, and the exposed observables derive from them: search requests, previously saved
 * results, visibility flags, mode-dependent resources, profile loads and follow calls. Mode and
 * query are combined, so an empty query brings back the saved results for the current mode and a
 * non-empty query becomes a search request. Shared streams use replay(1).refCount(), so a late
 * subscriber gets the last value while upstream stays connected only as long as something observes
 * it.
 */
package io.wondrous.sns.streamersearch

import androidx.lifecycle.ViewModel
import com.meetme.util.annotation.Mockable
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.model.UserRenderConfig
import javax.inject.Inject
import com.aa.swipe.R

@Mockable
class UserSearchViewModel @Inject constructor(
    profileRepository: SnsProfileRepository,
    configRepository: ConfigRepository,
    private val previousSearchResultsHelper: PreviousSearchResultsHelper
) : ViewModel() {

    private val profileClickSubject: Subject<String> = PublishSubject.create()
    private val resetSubject: Subject<Unit> = PublishSubject.create()
    private val emptyStateSubject: Subject<Boolean> = PublishSubject.create()

    /**
     * The query subject has no default, so searchRequest, showResultsView and showEmptyStateView
     * stay silent until setSearchQuery is first called.
     */
    private val querySubject: Subject<String> = BehaviorSubject.create()
    private val followSubject: Subject<FollowData> = BehaviorSubject.create()
    /**
     * Starting in name mode lets every mode-derived stream emit as soon as it is subscribed.
     */
    private val searchModeSubject: Subject<StreamerSearchMode> = BehaviorSubject.createDefault(SearchByNameMode)

    private val searchMode = searchModeSubject.distinctUntilChanged().replay(1).refCount()
    private val searchQuery = querySubject.distinctUntilChanged().replay(1).refCount()
    /**
     * Emits when either input changes. For example, switching to description mode while the query
     * is "abc" re-emits (description, "abc"), so the search runs again in the new mode.
     */
    private val searchRequestInternal = Observable.combineLatest(searchMode, searchQuery, BiFunction { mode: StreamerSearchMode, query: String -> mode to query })
        .replay(1)
        .refCount()

    // An empty query shows the previously saved results instead of searching
    private val previousResultsRequest = searchRequestInternal.filter { it.second.isEmpty() }
        .replay(1).refCount()
    /**
     * Only pairs with a non-empty query pass here; the empty ones go to previousResultsRequest
     * instead.
     */
    val searchRequest: Observable<Pair<StreamerSearchMode, String>> = searchRequestInternal.filter { it.second.isNotEmpty() }

    private val liveConfig = configRepository.liveConfig
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()
    val isDescriptionSearchEnabled = liveConfig.map { it.isStreamDescriptionSearchEnabled }
    val renderConfig = liveConfig.map {
        UserRenderConfig(
            it.isGenderDisplayEnabled,
            it.isLocationDisplayEnabled,
            it.isAgeDisplayEnabled,
            it.isHideIfNotEnoughDataEnabled
        )
    }

    val userProfile = profileClickSubject.switchMap {
        profileRepository.getProfile(it).subscribeOn(Schedulers.io()).toObservable().toResult()
    }.success()

    /**
     * The saved ids are read when the request arrives, not when the stream is built. switchMap
     * drops a profile load that is still pending once a newer empty-query request comes in.
     */
    val previousSearchResults = previousResultsRequest.filter { it.first == SearchByNameMode }.switchMap {
        profileRepository.getProfiles(previousSearchResultsHelper.getPreviousResults()).subscribeOn(Schedulers.io()).toObservable().toResult()
    }.replay(1).refCount().success()

    val previousDescriptionResults = previousResultsRequest.filter { it.first == SearchByDescriptionMode }.map {
        previousSearchResultsHelper.getPreviousResults(PreviousSearchResultsHelper.Key.DESCRIPTION)
    }.replay(1).refCount()

    /**
     * Each visibility turns false on a reset or when the other mode's saved results emit, so
     * showing one list hides the other.
     */
    val previousSearchResultsVisibility = previousSearchResults.map { it.isNotEmpty() }
        .mergeWith(resetSubject.map { false })
        .mergeWith(previousDescriptionResults.map { false })
    val previousDescriptionResultsVisibility = previousDescriptionResults.map { it.isNotEmpty() }
        .mergeWith(resetSubject.map { false })
        .mergeWith(previousSearchResults.map { false })

    /**
     * combineLatest waits until updateEmptyState has been called and a query has been set. For
     * example, isEmpty=false with the query "a" gives true, and isEmpty=false with "" gives false.
     */
    val showResultsView = Observable.combineLatest(emptyStateSubject, searchQuery, BiFunction { isEmpty: Boolean, query: String ->
        isEmpty.not() && query.isNotEmpty()
    })
    val showEmptyStateView = Observable.combineLatest(emptyStateSubject, searchQuery, BiFunction { isEmpty: Boolean, query: String ->
        isEmpty && query.isNotEmpty()
    })
    val checkNameView = searchMode.map { it == SearchByNameMode }
    val checkDescriptionView = searchMode.map { it == SearchByDescriptionMode }
    val emptyViewStyle = searchMode.map {
        when (it) {
            SearchByNameMode -> R.attr.snsStreamerSearchByNameEmptyStyle
            SearchByDescriptionMode -> R.attr.snsStreamerSearchByDescriptionEmptyStyle
        }
    }
    val queryHint = searchMode.map {
        when (it) {
            SearchByNameMode -> R.string.sns_streamers_search_hint
            SearchByDescriptionMode -> R.string.sns_streamers_description_search_hint
        }
    }

    /**
     * andThen turns a finished follow into a Unit value. switchMap drops a follow still in flight
     * when a newer one is requested.
     */
    val followingStatus = followSubject.switchMap {
        profileRepository.follow(it.tmgUserId, it.newFollow, it.followSource, null)
            .subscribeOn(Schedulers.io())
            .andThen(Observable.just(Unit))
            .toResult().success()
    }

    fun follow(tmgUserId: String, newFollow: Boolean, followSource: String?) {
        followSubject.onNext(FollowData(tmgUserId, newFollow, followSource))
    }

    fun resetSearch() = resetSubject.onNext(Unit)

    fun switchToDescriptionSearch() {
        searchModeSubject.onNext(SearchByDescriptionMode)
    }

    fun updateEmptyState(isEmpty: Boolean) = emptyStateSubject.onNext(isEmpty)

    fun switchToNameSearch() {
        searchModeSubject.onNext(SearchByNameMode)
    }

    fun profileClicked(userId: String) = profileClickSubject.onNext(userId)

    fun setSearchQuery(query: String) = querySubject.onNext(query)

    // Name search remembers the picked user, description search remembers the query
    fun saveSearchResult(userId: String) {
        // The mode always has a value, since the subject starts in name mode. In description mode,
        // searchQuery.blockingFirst blocks the calling thread until some query has been set.
        val mode = searchMode.blockingFirst()
        if (mode == SearchByNameMode) {
            previousSearchResultsHelper.addResult(userId)
        } else if (mode == SearchByDescriptionMode) {
            previousSearchResultsHelper.addResult(searchQuery.blockingFirst(), PreviousSearchResultsHelper.Key.DESCRIPTION)
        }
    }

    data class FollowData(val tmgUserId: String, val newFollow: Boolean, val followSource: String?)
}
