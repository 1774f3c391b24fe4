/*
 * Turns UI events pushed into PublishSubjects into Rx streams that the screen observes, on top of
 * a paged list of scheduled shows built by a data source factory. The selected tab type starts as
 * the first entry of the configured menu order, can be changed through changeType, and each new
 * value is written into the factory followed by invalidate so pages reload. Subscribe,
 * unsubscribe, report and favorite actions call the repositories on the io scheduler and emit
 * updated show states, most of them paired with the latest tab. Report, and unsubscribe on the
 * "my" tab, also drop the show from the cached pages through removeShow.
 */
package io.wondrous.sns.scheduledshows.list

import com.meetme.utils.rxjava.failure
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.CachedPaginationViewModel
import io.wondrous.sns.bonus.ContentState
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.ScheduledShowsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.ScheduledShowsConfig
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.live.filters.preference.LiveFiltersPreference
import io.wondrous.sns.scheduledshows.ScheduledShowsDataSource
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Named

/**
 * The filter preference is read once, when the view model is constructed, and handed to the
 * factory with the type and device locales.
 */
open class ScheduledShowsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    scheduledShowsRepository: ScheduledShowsRepository,
    profileRepository: SnsProfileRepository,
    liveFiltersPreference: LiveFiltersPreference,
    @Named("scheduled-show-type") type: String?,
    @Named("scheduled-show-device-locales") deviceLocales: List<String>
) : CachedPaginationViewModel<ScheduledShow, ScheduledShowsDataSource.Factory>(
    ScheduledShowsDataSource.Factory(scheduledShowsRepository, configRepository, type, deviceLocales, liveFiltersPreference.get())
) {

    private val editClickedSubject = PublishSubject.create<ScheduledShow>()

    open val currentUserId: Observable<String> = profileRepository.currentUserId()
        .subscribeOn(Schedulers.io())

    open val editClicks: Observable<ScheduledShow> = editClickedSubject.hide()

    private val subscribeToShowSubject = PublishSubject.create<ScheduledShowState>()

    private val changeFavoriteSubject = PublishSubject.create<Pair<ScheduledShowState, String>>()

    /**
     * replay(1) with refCount shares one config subscription among all derived streams and hands
     * the last config to late subscribers; the upstream is released once every subscriber leaves.
     */
    private val scheduledShowsConfig = configRepository.liveConfig
        .map { it.scheduledShowsConfig }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    open val descriptionLinesCount: Observable<Int> = scheduledShowsConfig.map(ScheduledShowsConfig::descriptionLinesCountMax)

    open val createScheduledShowEnabled: Observable<Boolean> = scheduledShowsConfig.map(ScheduledShowsConfig::createFromShowsTabEnabled)

    /**
     * Minutes become milliseconds, so a configured 5 gives 5 * 60 * 1000 = 300000.
     */
    open val startButtonTimeInMillis: Observable<Int> = scheduledShowsConfig.map { it.startButtonTimeInMinutes * 60 * 1000 }

    private val typeSubject: PublishSubject<String> = PublishSubject.create()

    open val menuOrder: Observable<List<String>> = scheduledShowsConfig
        .map(ScheduledShowsConfig::menuOrder)
        .replay(1)
        .refCount()

    /**
     * Empty menu orders are skipped so it[0] cannot throw. The doOnNext only touches the factory
     * when the tab really differs, so re-emitting the current tab causes no reload. cache()
     * subscribes upstream once, so the invalidate runs once per emission however many streams use
     * currentType.
     */
    open val currentType: Observable<String> = menuOrder
        .filter { it.isNotEmpty() }
        .map { it[0] }
        .mergeWith(typeSubject).doOnNext { if (factory.type != it) {
            factory.type = it
            invalidate()
        }
        }.cache()

    private val showClickedSubject = PublishSubject.create<ScheduledShowState>()

    /**
     * withLatestFrom drops any click that arrives before currentType has emitted a tab.
     */
    private val showClickedWithTab = showClickedSubject.withLatestFrom<String, Pair<ScheduledShowState, String>>(currentType,
        BiFunction { show, tab -> Pair(show, tab) }
    )

    open val openExpandedView: Observable<Pair<ScheduledShowState, String>> = showClickedWithTab
        .filter { !it.first.show.isLive }

    open val openLive: Observable<Pair<ScheduledShowState, String>> = showClickedWithTab
        .filter { it.first.show.isLive }

    private val reportShowSubject = PublishSubject.create<ScheduledShowState>()

    /**
     * switchMap drops a pending report when a newer one arrives; toResult wraps the outcome so
     * success() and failure() below can split it into two streams.
     */
    private val reportShowResult = reportShowSubject.switchMap { showState ->
        scheduledShowsRepository.reportShow(showState.show.id)
            .subscribeOn(Schedulers.io())
            .switchMap { removeShow(showState) }
            .toResult()
    }
        .replay(1)
        .refCount()

    open val reportShowSuccess: Observable<ScheduledShowState> = reportShowResult.success()

    open val reportShowError: Observable<Throwable> = reportShowResult.failure()

    /**
     * For an incoming state with isSubscribed true, startWith first emits the same show with the
     * flag flipped to false, then the repository result maps to a state with both subscribed and
     * favorite set to true.
     */
    private val subscribeToShowResult = subscribeToShowSubject
        .filter { it.isSubscribed }
        .switchMap { showState ->
            scheduledShowsRepository.subscribeToShow(showState.show.id)
                .subscribeOn(Schedulers.io())
                .map { ScheduledShowState(showState.show, true, true) }
                .startWith(ScheduledShowState(showState.show, !showState.isSubscribed, showState.isStreamerFavorite))
        }
        .replay(1)
        .refCount()

    /**
     * Mirrors the subscribe path: the startWith state carries the flipped flag, and the result
     * keeps the favorite flag but sets subscribed to false.
     */
    private val unsubscribeFromShowResult = subscribeToShowSubject
        .filter { !it.isSubscribed }
        .switchMap { showState ->
            scheduledShowsRepository.unsubscribeFromShow(showState.show.id)
                .subscribeOn(Schedulers.io())
                .map { ScheduledShowState(showState.show, false, showState.isStreamerFavorite) }
                .startWith(ScheduledShowState(showState.show, !showState.isSubscribed, showState.isStreamerFavorite))
        }
        .withLatestFrom<String, Pair<ScheduledShowState, String>>(currentType,
            BiFunction { state, tab -> Pair(state, tab) } )
        .switchMap { pair ->
            val state = pair.first
            val tab = pair.second
            // Only the "my" tab removes the show from the cached pages; other tabs just pass the
            // new state on.
            if (tab == "my") removeShow(state)
            else Observable.just(state)
        }
        .replay(1)
        .refCount()

    /**
     * andThen emits the state once the follow call completes; only successful outcomes are passed
     * on, so a failed follow emits nothing here.
     */
    private val favoriteUserResult = changeFavoriteSubject.switchMap { (state, tab) ->
        profileRepository.follow(state.show.streamerId, state.isStreamerFavorite, tab, null)
            .andThen(Observable.just(state))
            .subscribeOn(Schedulers.io())
            .toResult()
            .success()
    }

    /**
     * Emits the latest state pushed into subscribeToShowSubject, not the result state, and only
     * for results whose flag matches the stream they came from.
     */
    open val showStateChangedMessage: Observable<ScheduledShowState> = subscribeToShowResult
        .filter { it.isSubscribed }
        .mergeWith(unsubscribeFromShowResult.filter { !it.isSubscribed })
        .withLatestFrom(subscribeToShowSubject, BiFunction { _, showState -> showState })

    /**
     * All three result streams feed one output so a row can be redrawn, tagged with whatever tab
     * is current at that moment.
     */
    open val showStateChanged: Observable<Pair<ScheduledShowState, String>> =
        subscribeToShowResult.mergeWith(unsubscribeFromShowResult).mergeWith(favoriteUserResult)
            .withLatestFrom(currentType, BiFunction { state, tab -> Pair(state, tab) })

    private val startBroadcastSubject = PublishSubject.create<Unit>()

    /**
     * Reports which tab was active when the broadcast was started.
     */
    open val startBroadcastFromTab: Observable<String> = startBroadcastSubject.withLatestFrom(currentType, BiFunction {_, tab -> tab})

    private val contentStateChangedSubject = PublishSubject.create<ContentState>()

    open val contentStateChangedForTab: Observable<Pair<ContentState, String>> = contentStateChangedSubject
        .withLatestFrom(currentType, BiFunction { state, tab -> Pair(state, tab)})

    open fun changeFavoriteStatus(showState: ScheduledShowState, tab: String) {
        changeFavoriteSubject.onNext(Pair(showState, tab))
    }

    open fun contentStateChanged(contentState: ContentState) {
        contentStateChangedSubject.onNext(contentState)
    }

    open fun editClicked(show: ScheduledShow) {
        editClickedSubject.onNext(show)
    }

    open fun reportShow(showState: ScheduledShowState) {
        reportShowSubject.onNext(showState)
    }

    open fun showClicked(show: ScheduledShowState) {
        showClickedSubject.onNext(show)
    }

    open fun startBroadcast() {
        startBroadcastSubject.onNext(Unit)
    }

    open fun subscribeToShow(showState: ScheduledShowState) {
        subscribeToShowSubject.onNext(showState)
    }

    open fun changeType(type: String) {
        typeSubject.onNext(type)
    }

    // Drops the show from the cached pages and invalidates the current data source
    private fun removeShow(showState: ScheduledShowState): Observable<ScheduledShowState> {
        // defer runs the cache change at subscription time, which inside switchMap is after the
        // repository call has emitted.
        return Observable.defer(Callable<Observable<ScheduledShowState>> {
            factory.pagesCache.get()?.let { pages ->
                for (show in pages) {
                    if (show.id == showState.show.id) {
                        // The loop stops at the first match, so only one cached entry with that id
                        // is removed.
                        val position = pages.indexOf(show)
                        factory.pagesCache.removeAt(position)
                        // Invalidating the current data source makes the paged list reload from
                        // the trimmed cache.
                        pagedList.value?.dataSource?.invalidate()
                        break
                    }
                }
            }
            // The show state is emitted whether or not it was found in the cache, including when
            // the cache is null.
            Observable.just(showState)
        })
    }
}
