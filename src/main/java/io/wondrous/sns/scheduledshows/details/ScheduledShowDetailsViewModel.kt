/*
 * Backs the details screen for one scheduled show, keeping a single current show state that starts
 * from the injected state and is then replaced by pushed updates for the same show and by a copy
 * reloaded from the repository. Most outputs are plain maps of that shared state. Each click
 * function pushes into a PublishSubject, and the matching output pairs the click with the latest
 * state through withLatestFrom. Subjects do not buffer, so clicks made while an output has no
 * subscriber are lost. Config and the current user id add the streamer-only start and calendar
 * button rules.
 */
package io.wondrous.sns.scheduledshows.details

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.profileresult.UserProfileResult
import io.wondrous.sns.scheduledshows.list.ScheduledShowState
import io.wondrous.sns.tracking.TrackingEvent
import javax.inject.Inject
import javax.inject.Named
import org.funktionale.option.Option
import org.funktionale.option.toOption
import tracking.Tracker

class ScheduledShowDetailsViewModel @Inject constructor(
        @Named("scheduled-show-state") showState: ScheduledShowState,
        @Named("scheduled-show-tab") private val currentTab: String,
        private val snsTracker: Tracker,
        profileRepository: SnsProfileRepository,
        showsRepository: ScheduledShowsRepository,
        configRepository: ConfigRepository
) : ViewModel() {

    /**
     * Shared with replay(1).refCount so profileOpened and isCurrentUserShow reuse one lookup and
     * late subscribers get the last id at once; once every subscriber leaves, the next
     * subscription asks the repository again.
     */
    private val currentUserId = profileRepository.currentUserId()
            .subscribeOn(Schedulers.io())
            .replay(1).refCount()

    private val scheduledShowsConfig = configRepository.liveConfig
            .map { it.scheduledShowsConfig }
            .replay(1).refCount()

    /**
     * Not shared, so every subscriber, including each user click through switchMap, subscribes to
     * getShow again; the rebuilt state takes the subscribed and favourite flags from the reloaded
     * show.
     */
    private val refreshedShowState = showsRepository.getShow(showState.show.id)
            .map { ScheduledShowState(it, it.subscribed, it.isStreamerFavorite) }
            .subscribeOn(Schedulers.io())
            .toResult()
            .success()

    private val showStateSubject: PublishSubject<ScheduledShowState> = PublishSubject.create<ScheduledShowState>()
    /**
     * The injected state is emitted first, so withLatestFrom outputs have a value as soon as they
     * are subscribed; replay(1) hands the newest of the initial, pushed and reloaded states to
     * each new subscriber.
     */
    private val scheduledShowState: Observable<ScheduledShowState> = Observable.just(showState)
            .mergeWith(
                    showStateSubject.filter {
                        // Updates for any other show id are dropped, which keeps a screen from
                        // showing another show's state.
                        it.show.id == showState.show.id
                    }
            ).mergeWith(
                    refreshedShowState
            ).replay(1).refCount()
    private val editClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val userClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private val profileResults: PublishSubject<UserProfileResult> = PublishSubject.create<UserProfileResult>()
    private val reportShows: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * The favourite flag is the negation of the result's selected flag, for example selected true
     * gives favourite false; subscription and show come from the current state.
     */
    val favoriteShowState = profileResults
            .withLatestFrom(
                    scheduledShowState,
                    BiFunction { profileResult: UserProfileResult, state: ScheduledShowState ->
                        ScheduledShowState(state.show, state.isSubscribed, !profileResult.selected)
                    }
            )
    /**
     * Each click reloads the show; a second click before the reload finishes cancels the first.
     * The result is shared so profileOpened and liveOpened split one reload by isLive.
     */
    private val showStateClicked = userClicks
            .switchMap {
                refreshedShowState
            }.replay(1).refCount()
    val showStateReported: Observable<ScheduledShowState> = reportShows
            .withLatestFrom(
                    scheduledShowState,
                    BiFunction { _, state -> state }
            )
    private val subscribeClicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
    /**
     * Emits the toggled state but does not feed it back into the current state; isSubscribed only
     * changes after updateShowState is called with it.
     */
    val subscriptionChanged: Observable<ScheduledShowState> = subscribeClicks.withLatestFrom(
            scheduledShowState,
            BiFunction { _, state -> ScheduledShowState(state.show, !state.isSubscribed, state.isStreamerFavorite) }
    )
    val editShow: Observable<ScheduledShow> = editClicks
            .withLatestFrom(scheduledShowState) { _, state ->
                state.show
            }

    /**
     * The Boolean is true when the show's streamer is the current user.
     */
    val profileOpened: Observable<Pair<ScheduledShow, Boolean>> = showStateClicked.filter { !it.show.isLive }
            .withLatestFrom(currentUserId, BiFunction { state, userId -> Pair(state.show, state.show.streamerId == userId) })
    val liveOpened: Observable<Pair<ScheduledShowState, String>> = showStateClicked.filter { it.show.isLive }
            .map {
                it to currentTab
            }

    val showTime: Observable<Long> = scheduledShowState
            .map {
                it.show.startTimestamp
            }

    /**
     * Emits only after both the state and the user id have emitted, then again whenever either
     * changes.
     */
    val isCurrentUserShow: Observable<Boolean> = Observable.combineLatest(
            scheduledShowState.map { it.show.streamerId },
            currentUserId,
            BiFunction { tr1, tr2 ->
                tr1 == tr2
            }
    )

    /**
     * Converts the configured lead time, for example 5 minutes to 5 * 60 * 1000 = 300,000 ms.
     * isStartShowVisible reads the clock only when one of its inputs emits, so it does not flip by
     * itself as time passes.
     */
    private val startButtonTimeInMillis: Observable<Long> = scheduledShowsConfig
            .map {
                it.startButtonTimeInMinutes * 60 * 1000L
            }

    // Shown to the streamer once the show starts within the configured lead time
    val isStartShowVisible: Observable<Boolean> = Observable.combineLatest(
            scheduledShowState,
            isCurrentUserShow,
            startButtonTimeInMillis,
            Function3 { state: ScheduledShowState, isOwnShow: Boolean, startButtonTime: Long ->
                isOwnShow && state.show.startTimestamp - System.currentTimeMillis() < startButtonTime
            }
    )

    val isSubscribed: Observable<Boolean> = scheduledShowState.map {
        it.isSubscribed
    }

    val title: Observable<String> = scheduledShowState.map {
        it.show.title
    }
    val isFavorite: Observable<Boolean> = scheduledShowState.map {
        it.isStreamerFavorite
    }
    val imageUrl: Observable<Option<String>> = scheduledShowState.map {
        it.show.streamerProfilePhotoUrl.toOption()
    }
    val isLive: Observable<Boolean> = scheduledShowState.map {
        it.show.isLive
    }
    val isTopStreamer: Observable<Boolean> = scheduledShowState.map {
        it.show.isTopStreamer
    }
    val isTopGifter: Observable<Boolean> = scheduledShowState.map {
        it.show.isTopGifter
    }
    val userName: Observable<String> = scheduledShowState.map {
        // A null or empty last name yields the first name alone; otherwise both are joined with
        // one space.
        if (it.show.streamerLastName.isNullOrEmpty()) it.show.streamerFirstName
        else it.show.streamerFirstName + " " + it.show.streamerLastName
    }

    val description: Observable<String> = scheduledShowState.map {
        it.show.description
    }

    private val calendarClicks: PublishSubject<Unit> = PublishSubject.create()
    private val showDurationInMillis: Observable<Long> = scheduledShowsConfig
            .map {
                it.showDurationInMillis
            }
    /**
     * Each click takes a single config value, so later config emissions do not reopen it. The
     * end time is the start plus the duration. For example, 1,000,000 + 3,600,000 = 4,600,000.
     */
    val calendarOpened: Observable<Pair<ScheduledShow, Long>> = calendarClicks
            .switchMap {
                showDurationInMillis.take(1)
            }.withLatestFrom(scheduledShowState) { showDuration, state ->
                Pair(state.show, state.show.startTimestamp + showDuration)
            }

    // The calendar button gives way to the start button
    val calendarButtonVisible: Observable<Boolean> = Observable.combineLatest(
            scheduledShowsConfig.map {
                // Because it waits on isStartShowVisible, nothing is emitted until the state, user
                // id and config have all emitted.
                it.calendarButtonEnabled
            },
            isStartShowVisible,
            BiFunction { calendarConfigEnabled: Boolean, startShowVisible: Boolean ->
                calendarConfigEnabled && !startShowVisible
            }
    )

    /**
     * The report reaches showStateReported only while that output is subscribed.
     */
    fun reportShow() = reportShows.onNext(Unit)

    /**
     * Sends the tab this screen was opened from, with a fixed source value.
     */
    fun trackBroadcastStarted() = snsTracker.track(
            TrackingEvent.SCHEDULED_SHOWS_BROADCAST_STARTED,
            bundleOf(
                    "tab" to currentTab,
                    "source" to "start_stream_shows_guide"
            )
    )

    /**
     * Pushed states reach the screen only when their show id matches the injected show's id.
     */
    fun updateShowState(showState: ScheduledShowState) {
        showStateSubject.onNext(showState)
    }

    /**
     * Drives subscriptionChanged.
     */
    fun clickSubscribe() {
        subscribeClicks.onNext(Unit)
    }

    /**
     * Drives profileOpened or liveOpened, after a fresh reload of the show.
     */
    fun clickUser() {
        userClicks.onNext(Unit)
    }

    /**
     * Drives calendarOpened.
     */
    fun clickCalendar() {
        calendarClicks.onNext(Unit)
    }

    /**
     * Drives editShow with the current show.
     */
    fun clickEdit() {
        editClicks.onNext(Unit)
    }

    /**
     * Drives favoriteShowState.
     */
    fun updateProfileResult(profileResult: UserProfileResult) {
        profileResults.onNext(profileResult)
    }
}
