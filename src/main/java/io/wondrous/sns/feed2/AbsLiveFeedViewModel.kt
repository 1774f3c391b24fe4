/*
 * Pages a feed tab through the dataSourceFactory LiveData: each factory passed to
 * setDataSourceFactory yields a new PagedList through switchMap, and that factory's error LiveData
 * feeds errorState. refresh invalidates the current data source, so the same factory builds a
 * fresh list. Config flags become LiveData through LiveDataUtils, and the battles and next-date
 * configs are replayed so that their flag getters share one subscription. Follow state is tracked
 * locally, and clicks are published as LiveDataEvent values for the fragment to observe.
 */
package io.wondrous.sns.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.meetme.util.androidx.lifecycle.LiveDataUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.wondrous.sns.ErrorScreenVariant
import io.wondrous.sns.LiveFlags
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.nav.LiveBroadcastParams
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams
import io.wondrous.sns.data.BattlesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.exception.SnsMaintenanceException
import io.wondrous.sns.data.exception.SnsRoadblockException
import io.wondrous.sns.data.exception.UpgradeRequiredException
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.feed.LiveFeedTab
import io.wondrous.sns.data.model.feed.SnsSearchFilters
import io.wondrous.sns.data.paging.ErrorDataSource
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.feed2.model.LiveFeedItem
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem
import io.wondrous.sns.feed2.model.UserVideoFeedItem
import io.wondrous.sns.androidx.lifecycle.LifecycleDisposer
import java.util.Date
import time.Clock

/**
 * A live feed tab: pages the tab's broadcasts from the data source factory the fragment sets,
 * turns load errors into error screens and an empty result into the tab's empty screen, follows
 * and unfollows the users shown, and opens a clicked broadcast among the tab's live ones.
 */
abstract class AbsLiveFeedViewModel(
    private val profileRepo: ProfileRepository,
    configRepo: ConfigRepository,
    private val followRepo: FollowRepository,
    battleRepo: BattlesRepository,
    private val appSpecifics: SnsAppSpecifics,
    private val rxTransformer: RxTransformer,
    private val clock: Clock,
    private val flags: LiveFlags,
    private val videoRepo: VideoRepository
) : LiveFeedViewModelKt(configRepo) {

    /**
     * Initial and later loads both use PAGE_SIZE, and with no placeholders the list holds only
     * loaded items.
     */
    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(PAGE_SIZE)
        .setInitialLoadSizeHint(PAGE_SIZE)
        .setEnablePlaceholders(false)
        .build()

    private val dataSourceFactory = MutableLiveData<ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>>()

    private val liveFeedTab = MutableLiveData<LiveFeedTab>()

    private val broadcastEvents = MutableLiveData<LiveDataEvent<LiveBroadcastParams>>()

    /**
     * Backing value of badgeInfo(); set by onTopStreamerBadgeClicked.
     */
    private val badgeInfo = MutableLiveData<String>()

    /**
     * Backing value of shareUrls(); set by onTopStreamerLearnMore.
     */
    private val shareUrls = MutableLiveData<String>()

    /**
     * Holds only follows made through toggleFollow in this view model and starts empty, so the
     * first onFollowToggled for any user requests a follow.
     */
    private val followedUserIds = mutableSetOf<String>()

    /**
     * Stays 0 until a factory is set or a refresh runs, so the first visible onResumed finds the
     * interval long passed.
     */
    private var lastRefreshMillis = 0L

    /** A new paged list for each data source factory the fragment sets. */
    val pages: LiveData<PagedList<LiveFeedItem>> = dataSourceFactory.switchMap { factory ->
        LivePagedListBuilder(factory, pagedListConfig).build()
    }

    /** Set on a refresh (the tab clears its list on each value; its spinner ends as the new page list is shown). */
    private val refreshing = MutableLiveData<Boolean>()

    /** The loaded items of the current page list. */
    val list: LiveData<List<LiveFeedItem>> = pages.map { it.snapshot() }

    /**
     * switchMap follows only the current factory's errors; setting a new factory drops the old
     * one's.
     */
    private val loadErrors: LiveData<Throwable?> = dataSourceFactory.switchMap { it.errorLiveData }

    /** The error screen for the last load error; null while loads succeed. */
    val errorState: LiveData<ErrorScreenVariant?> = loadErrors.map { it?.let(::toErrorScreen) }

    private val suggestionFollowSubject: Subject<LiveFeedSuggestionFollowEvent> = PublishSubject.create()

    /** Follow changes made from this tab, for the suggestion cards to show. */
    val suggestionFollowChanged: Observable<LiveFeedSuggestionFollowEvent> = suggestionFollowSubject.hide()

    /** Favorites shows suggested broadcasters in place of its list when the config turns suggestions on. */
    val suggestedUsersEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.isFavoriteSuggestionsEnabled }.distinctUntilChanged())

    /**
     * Reads the same config flag as isTopGifterEnabled.
     */
    val isTopGifterFeedCardBadgeEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.topGifterConfig.isFeedCardBadgeEnabled })

    val isRecommendedIndicatorEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.forYouConfig.debugRecommendedPillEnabled })

    val isFavoritesManagementEnabled: LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.favoritesManagementConfig.managementOnFavoritesTabEnabled })

    /**
     * Replayed while subscribed and shared by the battle flag getters.
     */
    private val battlesConfig = configRepo.battlesConfig.subscribeOn(Schedulers.io()).replay(1).refCount()

    /**
     * Replayed while subscribed and shared by the next-date and blind-date flag getters.
     */
    private val nextDateConfig = configRepo.nextDateConfig.subscribeOn(Schedulers.io()).replay(1).refCount()

    /**
     * autoConnect subscribes on the first subscriber and never disconnects. The init block is that
     * first subscriber, so the profile is read once when the view model is built.
     */
    private val currentUserId: Observable<String> = profileRepo.getCurrentUser()
        .map { it.objectId }
        .toObservable()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .autoConnect()

    /**
     * Null until the profile loads, and it stays null if the load fails, so isCurrentUser returns
     * false for every id in that case.
     */
    private var currentUserIdValue: String? = null

    init {
        // Errors are swallowed, leaving currentUserIdValue null.
        disposables.add(currentUserId.subscribe({ currentUserIdValue = it }, { }))
    }

    /**
     * Resets the refresh timer so onResumed measures its interval from this load.
     */
    fun setDataSourceFactory(factory: ErrorDataSource.ErrorDataSourceFactory<String, LiveFeedItem>) {
        lastRefreshMillis = clock.currentTimeMillis()
        dataSourceFactory.value = factory
    }

    fun setLiveFeedTab(tab: LiveFeedTab) {
        liveFeedTab.value = tab
    }

    fun isCurrentUser(userId: String): Boolean = userId == currentUserIdValue

    /** Reloads the tab from its first page. */
    fun refresh() {
        // The timestamp and flag are set even when no page list exists yet; in that case the safe
        // call below skips the invalidate and nothing reloads.
        lastRefreshMillis = clock.currentTimeMillis()
        refreshing.value = true
        pages.value?.dataSource?.invalidate()
    }

    /** A tab shown again reloads once the config's refresh interval has passed since its last load. */
    fun onResumed(isVisibleToUser: Boolean) {
        // A tab that is not shown never reloads here.
        if (!isVisibleToUser) return
        // Reads the config once per resume. Example: with an interval of 60000 ms and the last
        // load at 1,000,000 ms, a resume at 1,059,999 does nothing, while one at 1,060,000
        // refreshes.
        disposables.add(liveConfig.firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ config ->
                if (config.liveFeedRefreshEnabled
                    && clock.currentTimeMillis() - lastRefreshMillis >= config.liveFeedTimerRefreshMillis
                ) {
                    refresh()
                }
            }, { }))
    }

    /**
     * The direction comes from the local set: a user not in it is followed, and one in it is
     * unfollowed.
     */
    fun onFollowToggled(userId: String, source: String?) {
        toggleFollow(userId, null, !followedUserIds.contains(userId), source)
    }

    fun toggleFollow(userId: String, sourceItemId: String?, follow: Boolean, source: String?) {
        // Each request maps its success to the new follow state, so the subscriber below knows
        // which state to record.
        val request = if (follow) {
            followRepo.followUser(userId, source, sourceItemId).map { true }
        } else {
            followRepo.unfollowUser(userId).map { false }
        }
        disposables.add(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ followed ->
                if (followed) followedUserIds.add(userId) else followedUserIds.remove(userId)
                // On success the set and the event carry the new state. On error the set is left
                // unchanged and the event carries !follow, the state before the toggle, so the
                // card can revert.
                suggestionFollowSubject.onNext(LiveFeedSuggestionFollowEvent(userId, followed))
            }, { suggestionFollowSubject.onNext(LiveFeedSuggestionFollowEvent(userId, !follow)) }))
    }

    /**
     * Publishes the top-streamer learn-more url to badgeInfo, with a missing url published as an
     * empty string.
     */
    fun onTopStreamerBadgeClicked() {
        disposables.add(liveConfig.firstElement()
            .map { it.topStreamerConfig.learnMoreUrl.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ badgeInfo.value = it }, { }))
    }

    /**
     * Same url as the badge, but published to shareUrls.
     */
    fun onTopStreamerLearnMore() {
        disposables.add(liveConfig.firstElement()
            .map { it.topStreamerConfig.learnMoreUrl.orEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ shareUrls.value = it }, { }))
    }

    /**
     * Opens the clicked broadcast with the tab's other live broadcasts around it, so the viewer
     * can swipe through them.
     */
    fun onVideoClicked(item: LiveFeedItem, videos: List<LiveFeedItem>, source: String?, filters: SnsSearchFilters?) {
        // Example: videos [A active, B inactive, C active] with C clicked give ids [A, C] and
        // position 1. Only active videos of the two video item types are counted.
        val activeIds = videos.mapNotNull { videoOf(it) }.filter { it.isActive }.map { it.objectId }
        // A clicked item that is not a video item, or whose video is not active, opens nothing.
        val id = videoOf(item)?.objectId ?: return
        val position = activeIds.indexOf(id)
        if (position < 0) return
        broadcastEvents.value = LiveDataEvent(ViewLiveBroadcastInListParams(activeIds, position, source, null, filters))
    }

    /**
     * Mirrors the config flag that onResumed also checks before a timed refresh.
     */
    fun isRefreshEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.liveFeedRefreshEnabled })

    fun isRefreshing(): LiveData<Boolean> = refreshing

    fun videos(): LiveData<PagedList<LiveFeedItem>> = pages

    /**
     * Exactly the opposite of isErrorViewVisible: the list shows only while there is no error
     * screen.
     */
    fun isRecyclerViewVisible(): LiveData<Boolean> = errorState.map { it == null }

    /**
     * Emits once for each new page list, based on its size when it is emitted.
     */
    fun isEmptyState(): LiveData<Boolean> = pages.map { it.isEmpty() }

    /** The empty screen of the tab, once its list loads empty. */
    fun emptyScreenTypes(): LiveData<EmptyScreenType> = liveFeedTab.switchMap { tab ->
        isEmptyState().map {
            // The type depends only on the tab: FOLLOWING gives NO_FAVORITES and any other tab
            // NO_BROADCASTS.
            if (tab == LiveFeedTab.FOLLOWING) EmptyScreenType.NO_FAVORITES else EmptyScreenType.NO_BROADCASTS
        }
    }

    fun errorScreens(): LiveData<ErrorScreenVariant?> = errorState

    fun isErrorViewVisible(): LiveData<Boolean> = errorState.map { it != null }

    /**
     * The observable is subscribed on the io scheduler.
     */
    fun yesterdayDate(): LiveData<Date> = LiveDataUtils.toLiveDataStreamFromObservable(
        appSpecifics.yesterdayDateObservable.subscribeOn(Schedulers.io()))

    fun broadcastEvents(): LiveData<LiveDataEvent<LiveBroadcastParams>> = broadcastEvents

    fun badgeInfo(): LiveData<String> = badgeInfo

    /** Ties this view model's subscriptions to a lifecycle: they are cleared when it is destroyed. */
    fun lifecycleDisposer() = LifecycleDisposer(disposables)

    fun shareUrls(): LiveData<String> = shareUrls

    fun isTopStreamerEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.topStreamerConfig.isEnabled })

    fun isStreamDescriptionsEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.streamDescriptionConfig.enabled })

    /** Age shows only on the tabs the config lists. */
    fun isStreamerAgeEnabled(): LiveData<Boolean> = liveFeedTab.switchMap { tab ->
        LiveDataUtils.toLiveDataStreamFromObservable(
            liveConfig.map { it.videoFeedConfig.streamerAgeEnabledForTabs.contains(tab) })
    }

    fun isVsIconEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        battlesConfig.map { it.vsIconInFeedEnabled })

    fun isBattleTagEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        battlesConfig.map { it.battleTagInFeedEnabled })

    fun isNextDateEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        nextDateConfig.map { it.enabled })

    val nextDateLiveFeedConfig = LiveDataUtils.toLiveDataStreamFromObservable(
        nextDateConfig.map { it.liveFeedConfig })

    fun isDistanceDisplayEnabled(): LiveData<Boolean> = distanceDisplayEnabled

    fun isFeaturedEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.isFeaturedDecorationEnabled })

    /**
     * True only when both next-date and blind-date are enabled.
     */
    fun isBlindDateEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        nextDateConfig.map { it.enabled && it.blindDateConfig.enabled })

    /**
     * Date night must be enabled and not paused.
     */
    fun isDateNightEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        nextDateConfig.map { it.dateNightConfig.enabled && !it.dateNightConfig.paused })

    fun isTopGifterEnabled(): LiveData<Boolean> = LiveDataUtils.toLiveDataStreamFromObservable(
        liveConfig.map { it.topGifterConfig.isFeedCardBadgeEnabled })

    /**
     * Any other item type gives null, so it is neither counted among the live broadcasts nor
     * openable.
     */
    private fun videoOf(item: LiveFeedItem) = when (item) {
        is UserVideoFeedItem -> item.video
        is SuggestedUserVideoFeedItem -> item.video
        else -> null
    }

    /**
     * Any error not listed here, including unknown ones, shows the no-connection screen.
     */
    private fun toErrorScreen(error: Throwable): ErrorScreenVariant = when (error) {
        is SnsMaintenanceException -> ErrorScreenVariant.MAINTENANCE
        is UpgradeRequiredException -> ErrorScreenVariant.UPGRADE_APP
        is SnsBannedException -> ErrorScreenVariant.SUSPENDED
        is SnsRoadblockException -> ErrorScreenVariant.NEARBY_PROFILE_ROADBLOCK
        else -> ErrorScreenVariant.NO_CONNECTION
    }

    companion object {
        /**
         * Used as both the page size and the initial load hint.
         */
        private const val PAGE_SIZE = 20
    }
}
