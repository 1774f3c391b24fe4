/*
 * Keeps a paged user list for followers screens. A subclass supplies fetchPage. loadFollowers asks
 * it for a page by score, and the result either replaces the list or is appended to it. The
 * loading flag and nextScore decide whether another page may be fetched. A follow change blocks
 * the adapter until the request ends, and on success the list reloads from the first page.
 */
package io.wondrous.sns.followers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.ParseCollection
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.ui.UserItem
import io.wondrous.sns.verification.badge.SnsVerificationBadgeManager
import tracking.Tracker

/**
 * A paged list of users (followers or followed broadcasters), loaded by score: a refresh starts
 * again from the first page, auto-paging appends the next one while the last page had a next score.
 */
abstract class AbsFollowersViewModel(
    protected val repository: FollowRepository,
    configRepository: ConfigRepository,
    protected val tracker: Tracker,
    verificationBadgeManager: SnsVerificationBadgeManager,
    protected val followSource: String
) : RxViewModel() {

    private val items = MutableLiveData<List<UserItem>>()

    private val emptyState = MutableLiveData<Boolean>()

    private val errorState = MutableLiveData<Boolean>()

    private val userDetailsEvents = MutableLiveData<LiveDataEvent<SnsUserDetails>>()

    private val adapterEnabled = MutableLiveData<Boolean>(true)

    private val renderConfig: LiveData<UserRenderConfig> = LiveDataUtils.toLiveDataStreamFromObservable(
        configRepository.liveConfig
            .subscribeOn(Schedulers.io())
            .map {
                // The live config's four display flags are passed in order: gender, location, age,
                // and hide-if-not-enough-data.
                UserRenderConfig(it.isGenderDisplayEnabled, it.isLocationDisplayEnabled, it.isAgeDisplayEnabled, it.isHideIfNotEnoughDataEnabled)
            })

    /** Score of the next page; null once the last page is loaded. */
    private var nextScore: String? = FIRST_PAGE

    /**
     * This is true while a page request is in flight. It makes canLoadMore false and makes
     * loadFollowers return at once.
     */
    private var loading = false

    protected abstract fun fetchPage(score: String, pageSize: Int): Single<ParseCollection<SnsUserDetails>>

    fun items(): LiveData<List<UserItem>> = items

    fun emptyState(): LiveData<Boolean> = emptyState

    /** True when the last load failed for want of a connection. */
    fun errorState(): LiveData<Boolean> = errorState

    fun userDetailsEvents(): LiveData<LiveDataEvent<SnsUserDetails>> = userDetailsEvents

    fun adapterEnabled(): LiveData<Boolean> = adapterEnabled

    fun renderConfig(): LiveData<UserRenderConfig> = renderConfig

    fun canLoadMore(): Boolean = !loading && nextScore != null

    fun loadFollowers(refresh: Boolean) {
        if (loading) return
        // A refresh always starts at "0". Otherwise the stored score is used, and when it is null
        // there are no more pages, so the call returns before loading is set.
        val score = if (refresh) FIRST_PAGE else nextScore ?: return
        loading = true
        // doFinally clears loading after success, failure or disposal, so the flag cannot stay
        // stuck on.
        disposables.add(fetchPage(score, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = false }
            .subscribe({ page ->
                val loaded = page.itemList.map { UserItem(it) }
                // A missing list counts as empty. For example, 20 shown plus 20 loaded gives 40.
                val all = if (refresh) loaded else items.value.orEmpty() + loaded
                // Paging stops when the server returns no score, returns "0", or returns an empty
                // page. For example, a page of 20 with score "40" keeps "40", while an empty page
                // sets null.
                nextScore = page.score?.takeIf { it != FIRST_PAGE && loaded.isNotEmpty() }
                items.value = all
                emptyState.value = all.isEmpty()
            }, { error ->
                errorState.value = error is ConnectionFailedException
            }))
    }

    fun selectUser(user: SnsUserDetails) {
        userDetailsEvents.value = LiveDataEvent(user)
    }

    /**
     * Applies a follow change made on the user's profile; the list is reloaded from the first page
     * once the change is saved.
     */
    fun updateFollowState(userId: String, follow: Boolean, source: String?) {
        // The follow request is mapped to true. A null source falls back to the screen's
        // followSource.
        val request = if (follow) {
            repository.followUser(userId, source ?: followSource, null).map { true }
        } else {
            repository.unfollowUser(userId)
        }
        // The adapter is disabled while the change is saved. doFinally turns it back on on success
        // or failure.
        adapterEnabled.value = false
        disposables.add(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { adapterEnabled.value = true }
            .subscribe({ loadFollowers(true) }, { error -> errorState.value = error is ConnectionFailedException }))
    }

    companion object {
        private const val FIRST_PAGE = "0"
        private const val PAGE_SIZE = 20
    }
}
