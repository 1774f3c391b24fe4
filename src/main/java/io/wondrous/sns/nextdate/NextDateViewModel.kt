/*
 * Shared view-model base for the Next Date game in a broadcast: it turns repository calls and
 * pushed events into LiveData for the UI. Config is loaded once and shared, and its date-night
 * flag gates two streams: timers built from statuses pushed through onDateNightStatusChanged, and
 * accepted dates pushed through onDateAccepted. The current contestant is tracked in
 * activeContestantStreamId, which start messages, setContestantData, onContestantEnded and reset
 * all write. Subclasses implement onNextDateFeature, which runs when fetchNextDateGameStatus
 * succeeds.
 */
package io.wondrous.sns.nextdate

import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.toLiveData
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.LiveDataEvent
import io.wondrous.sns.data.model.SnsNextDateAcceptedDate
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus
import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.model.nextdate.SnsNextDateFeature
import io.wondrous.sns.data.model.nextdate.realtime.NextDateContestantStartMessage
import io.wondrous.sns.data.rx.RxTransformer
import io.wondrous.sns.util.SingleLiveEvent
import java.util.concurrent.TimeUnit
import time.Clock

abstract class NextDateViewModel(
        val nextDateRepository: NextDateRepository,
        val configRepository: ConfigRepository,
        private val profileRepository: ProfileRepository,
        val rxTransformer: RxTransformer,
        val appSpecifics: SnsAppSpecifics,
        val snsClock: Clock
) : RxViewModel() {

    val blurEndedEvent = SingleLiveEvent<Void>()
    val blurEnded: LiveData<Void> = blurEndedEvent

    val featureEvent = SingleLiveEvent<SnsNextDateFeature>()
    val featureLiveData: LiveData<SnsNextDateFeature> = featureEvent
    val errorEvent = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = errorEvent
    private val contestantDataEvent = SingleLiveEvent<SnsNextDateContestantData?>()
    val contestantDataLiveData: LiveData<SnsNextDateContestantData?> = contestantDataEvent
    private val queueCountMutable = MutableLiveData<Int?>()
    val queueCountLiveData: LiveData<Int?> = queueCountMutable
    private val reportSuccessEvent = SingleLiveEvent<Void>()
    val reportSuccessLiveData: LiveData<Void> = reportSuccessEvent
    val dateNightEnabledMutable = MutableLiveData<Boolean>()
    internal val dateNightEnabledLiveData: LiveData<Boolean> = dateNightEnabledMutable

    /**
     * Config errors become a silent never-ending stream, so observers get no value rather than an
     * error. replay(1) with refCount shares one upstream subscription among all users and hands
     * the latest config to late subscribers.
     */
    internal val nextDateConfigObservable = configRepository.nextDateConfig
            .onErrorResumeNext(Observable.never())
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()
    val nextDateConfigLiveData = nextDateConfigObservable.toLiveData()

    private val dateNightStatusSubject = PublishSubject.create<SnsDateNightEventStatus>()
    private val acceptedDateSubject = PublishSubject.create<SnsNextDateAcceptedDate>()

    /**
     * True only when date night is both enabled and not paused; enabled with paused=true gives
     * false.
     */
    private val isDateNightEnabled = nextDateConfigObservable
            .map { it.dateNightConfig.enabled && !it.dateNightConfig.paused }

    /** Emits true when a date night event within the next 12 hours starts and false when it ends */
    private val dateNightStatusChanges: Observable<Boolean> = dateNightStatusSubject
            .filter { it.startDate != null && it.endDate != null }
            .filter { it.startDate!! - snsClock.currentTimeMillis() < TimeUnit.HOURS.toMillis(12) }
            .switchMap { event ->
                val startDateMs = event.startDate!!
                val endDateMs = event.endDate!!

                // The clock is read twice here, so isEventStarted may use a slightly later time
                // than currentTimeMs.
                val currentTimeMs = snsClock.currentTimeMillis()
                val isEventStarted = startDateMs < snsClock.currentTimeMillis()
                // Once started, the first tick is due at once.
                val startsInTimeMs = if (isEventStarted) 0L else startDateMs - currentTimeMs
                // If the event has already started, its end is counted from now instead of from its start
                val endsInTimeMs = if (isEventStarted) endDateMs - currentTimeMs else endDateMs - startDateMs

                if (appSpecifics.isDebugging()) {
                    Log.d(TAG, "Date night will be started in ${TimeUnit.MILLISECONDS.toMinutes(startsInTimeMs)} mins")
                    Log.d(TAG, "Date night will be ended in: ${TimeUnit.MILLISECONDS.toMinutes(endsInTimeMs)} mins after start")
                }

                // The tick index is mapped below to true for 0 (start) and false for 1 (end).
                // Example: start in 30 min, end 60 min after start gives interval(30 min, 60 min),
                // so true at 30 min and false at 90 min. Started 10 min ago with 50 min left gives
                // true now and false in 50 min. A newer status replaces the running timer through
                // switchMap.
                Observable.interval(startsInTimeMs, endsInTimeMs, TimeUnit.MILLISECONDS)
                        // emits exactly 2 times: when the event starts and when it ends
                        .take(2)
            }
            .switchMap { Observable.just(it == 0L) }

    /** Date Night is viewable, and current or future Date Night events are within the next 12 hours */
    val dateNightEnabledState = isDateNightEnabled
            .switchMap { if (it) dateNightStatusChanges else Observable.never() }
            .subscribeOn(Schedulers.io())
            .toLiveData()

    /**
     * The unlocked flag is ANDed with the current date-night flag. The subject is subscribed only
     * inside switchMap and does not replay, so dates pushed before config has emitted are never
     * seen.
     */
    val acceptDateSuccess = isDateNightEnabled.switchMap { dateNightEnabled ->
        acceptedDateSubject
                .map { SnsNextDateAcceptedDate(it.users, dateNightEnabled && it.isDateNightUnlocked, it.isDateParticipant) }
                .map { LiveDataEvent(it) }
    }
            .subscribeOn(Schedulers.io())
            .toLiveData()

    /**
     * While null, reportContestant does nothing.
     */
    var reportInfo: ReportInfo? = null

    var broadcastId: String? = null

    /** Whether the game runs in blind-date mode; the streamer's view model posts it from its filters. */
    val blindDateActive = MutableLiveData<Boolean>()

    /**
     * Kept apart from the shared disposables so the next fetch can cancel just this request.
     */
    private var gameStatusDisposable: Disposable? = null

    /**
     * -1 means no active contestant.
     */
    internal var activeContestantStreamId = -1

    /**
     * Fire-and-forget: success and error are both ignored.
     */
    fun onBlindDateBlurEnded(broadcastId: String) {
        disposables.plusAssign(
                nextDateRepository.notifyBlurEnded(broadcastId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(Action { }, Consumer { })
        )
    }

    /**
     * Overrides must call super so the active contestant id is cleared.
     */
    @CallSuper
    open fun onContestantEnded(isCurrentUserContestant: Boolean) {
        activeContestantStreamId = -1
    }

    /** The contestant on now was looked at again; written from BaseNextDateHelper.updateCurrentContestant, a hook for subclasses. */
    open fun onContestantUpdated(isCurrentUserContestant: Boolean) {
    }

    /**
     * Storing the id means a later setContestantData with the same id during an active game does
     * not post again.
     */
    @CallSuper
    open fun onContestantStartMessage(message: NextDateContestantStartMessage, isCurrentUserContestant: Boolean) {
        activeContestantStreamId = message.data.streamClientId
    }

    /**
     * Gets the fetched feature with the broadcast id, date-night flag and stream id given to
     * fetchNextDateGameStatus.
     */
    abstract fun onNextDateFeature(broadcastId: String, isGameActivated: Boolean, feature: SnsNextDateFeature, userStreamId: Int)

    /**
     * Posting 0 goes through onQueueCountChanged, so subclass overrides of it run too.
     */
    @CallSuper
    open fun reset() {
        activeContestantStreamId = -1
        onQueueCountChanged(0)
    }

    fun fetchNextDateGameStatus(broadcastId: String, currentBroadcasterId: String, isDateNightEnabled: Boolean, streamClientId: Int) {

        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "fetchNextDateGameStatus($broadcastId, $currentBroadcasterId, $isDateNightEnabled, $streamClientId)")
        }

        // Cancels any earlier request, so a late response cannot call onNextDateFeature after a
        // newer fetch.
        gameStatusDisposable?.dispose()

        val disposable = nextDateRepository.getGameStatus(broadcastId, currentBroadcasterId)
                .compose(rxTransformer.composeSingleSchedulers())
                .subscribe({ feature ->
                    onNextDateFeature(broadcastId, isDateNightEnabled, feature, streamClientId)
                }, { error ->
                    if (appSpecifics.isDebugging()) Log.e(TAG, "Error fetching next|date game status", error)
                    // With date night on, a failed fetch still ends the blur, so the UI is not
                    // left blurred.
                    if (isDateNightEnabled) {
                        blurEndedEvent.call()
                    }
                })

        // Also added to the shared disposables.
        addDisposable(disposable)
        gameStatusDisposable = disposable
    }

    fun setContestantData(isGameActivated: Boolean, contestantData: SnsNextDateContestantData?) {

        if (appSpecifics.isDebugging()) {
            Log.i(TAG, "setContestantData($isGameActivated, $contestantData), activeContestantStreamId = $activeContestantStreamId")
        }

        // During an active game, data is posted only when its stream id differs from the active
        // one. With active 7, data for 7 is ignored; data for 9 sets 9 and posts. Null data with
        // active 7 sets -1 and posts null.
        if (isGameActivated && activeContestantStreamId != contestantData?.streamClientId) {
            activeContestantStreamId = contestantData?.streamClientId ?: -1
            contestantDataEvent.value = contestantData
            return
        }

        // Outside an active game, any non-null data is posted whatever its id; null is ignored.
        if (isGameActivated || contestantData == null) {
            return
        }

        activeContestantStreamId = contestantData.streamClientId
        contestantDataEvent.value = contestantData
    }

    @CallSuper
    open fun onQueueCountChanged(queueCount: Int) {
        // Unlike the single-shot events, this LiveData keeps its last count for new observers.
        queueCountMutable.value = queueCount
    }

    /** Reports the currently broadcasting contestant */
    fun reportContestant() {
        // Looks up the contestant's mini profile, takes the user objectId, maps it to a chat
        // participant id through the provider, then reports. Any error along the way, including a
        // missing participant id, is posted to errorEvent; success fires reportSuccessEvent.
        reportInfo?.let { reportInfo ->
            disposables.plusAssign(
                    profileRepository
                            .getMiniProfileFromNetworkUserId(reportInfo.networkUserId, null)
                            .map { it.userDetails?.user?.objectId }
                            .doOnError { throwable ->
                                if (appSpecifics.isDebugging()) {
                                    Log.e(TAG, "Failed to get parseUserId for report Next Date contestant", throwable)
                                }
                            }
                            .flatMapCompletable { parseUserId ->
                                val chatParticipantId = reportInfo.chatParticipantIdProvider.invoke(parseUserId)

                                // A missing participant id becomes an IllegalArgumentException, so
                                // it lands in errorEvent like other failures.
                                if (chatParticipantId == null) {
                                    if (appSpecifics.isDebugging()) {
                                        Log.i(TAG, "Fail to report Next Date contestant. chatParticipantId is null")
                                    }
                                    Completable.error(IllegalArgumentException())
                                } else {
                                    nextDateRepository.reportContestant(
                                            broadcastId = reportInfo.broadcastId,
                                            reportedUserId = reportInfo.networkUserId,
                                            chatParticipantId = chatParticipantId,
                                            streamClientId = reportInfo.streamClientId
                                    )
                                }
                            }
                            .compose(rxTransformer.completableSchedulers())
                            .subscribe(Action { reportSuccessEvent.call() }, Consumer { error -> errorEvent.value = error })
            )
        }
    }

    /**
     * Dropped unless acceptDateSuccess is subscribed and config has emitted, since the subject
     * keeps nothing.
     */
    fun onDateAccepted(acceptedDate: SnsNextDateAcceptedDate) {
        acceptedDateSubject.onNext(acceptedDate)
    }

    /**
     * Any new status restarts the date-night timers. Statuses with no start or end, or starting 12
     * hours or more ahead, are filtered out.
     */
    fun onDateNightStatusChanged(eventStatus: SnsDateNightEventStatus) {
        dateNightStatusSubject.onNext(eventStatus)
    }

    companion object {
        /**
         * Used only for logs written when debugging.
         */
        private const val TAG = "NextDateViewModel"
    }
}
