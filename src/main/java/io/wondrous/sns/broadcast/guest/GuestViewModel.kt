/*
 * Tracks the guests who appear in a live broadcast, for both the broadcaster and viewers, and
 * exposes their state to the UI as RxJava streams. Realtime guest events, explicit fetches of the
 * active guests, and calls such as startGuestBroadcast or onAlternativeBroadcastEnded all merge
 * into guestContentStatus. activeGuestStatuses folds that stream into activeGuestList, the shared
 * snapshot of occupied slots sorted by position, which most other streams and methods read.
 * Request, accept and replace flows, heartbeats, muting and the display layout are separate
 * streams that also read mutable fields such as pendingRequest and pendingRequestTimestamps.
 * Public methods mostly push into subjects, so nothing runs until the UI subscribes, and
 * loadGuestsOnJoin must set the viewer id before a viewer's realtime events can start.
 */
package io.wondrous.sns.broadcast.guest

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil

import com.meetme.utils.rxjava.errors
import com.meetme.utils.rxjava.switchMapIfTrue
import com.meetme.utils.rxjava.toResult
import com.meetme.utils.rxjava.toSingleResult
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures

import io.wondrous.sns.broadcast.guest.GuestBroadcastState

import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.broadcast.BroadcastMode
import io.wondrous.sns.broadcast.BroadcastSocketLogger
import io.wondrous.sns.broadcast.guest.request.ActionType
import io.wondrous.sns.broadcast.guest.request.GuestSelectedAction
import io.wondrous.sns.configurations.HeartbeatConfig
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.config.LiveConfig
import io.wondrous.sns.data.config.MultiGuestConfig
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.rx.DefaultErrorConsumer
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.tracking.BroadcastTracker
import io.wondrous.sns.tracking.TrackingEvent

import org.funktionale.option.Option
import org.funktionale.option.toOption

import tracking.Tracker

import util.StringUtils

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlin.properties.Delegates

/**
 * Only Loading and Broadcasting slots carry guest data; every other status yields null, and
 * callers use that null to skip placeholders.
 */
fun GuestContentStatus.getActiveGuest() : SnsVideoGuestBroadcast? = when(this) {
    is GuestContentStatus.Loading -> this.guestData
    is GuestContentStatus.Broadcasting -> this.guestData
    else -> null
}

/**
 * Same split as getActiveGuest, but returns the guest's tmgUserId, which
 * findGuestUserDetails-style lookups compare against.
 */
fun GuestContentStatus.getActiveGuestTmgId() : String? = when(this) {
    is GuestContentStatus.Loading -> this.guestData.videoViewer.userDetails.tmgUserId
    is GuestContentStatus.Broadcasting -> this.guestData.videoViewer.userDetails.tmgUserId
    else -> null
}

/**
 * The when has no else branch, so it covers all four status kinds and a new kind needs a branch
 * here; activeGuestStatuses sorts the snapshot and matches Empty placeholders with this value.
 */
fun GuestContentStatus.getPosition() : Int = when(this) {
    is GuestContentStatus.Loading -> guestData.position
    is GuestContentStatus.Broadcasting -> guestData.position
    is GuestContentStatus.Empty -> position
    is GuestContentStatus.ActiveBroadcastEnded -> position
}

/**
 * The stream uid is the identity key for slots: guests take it from their streamClientId, while
 * ended and empty slots keep the uid recorded when they were created.
 */
fun GuestContentStatus.getStreamUid() : Int = when(this) {
    is GuestContentStatus.Loading -> guestData.parseStreamClientId()
    is GuestContentStatus.Broadcasting -> guestData.parseStreamClientId()
    is GuestContentStatus.ActiveBroadcastEnded -> streamUid
    is GuestContentStatus.Empty -> streamUid
}

/**
 * Converts through Long and then truncates to Int, so a value above Int.MAX_VALUE wraps, for
 * example 3000000000 becomes -1294967296. A null receiver or a null id gives -1, which the other
 * methods treat as "no uid".
 */
fun SnsVideoGuestBroadcast?.parseStreamClientId() : Int = this?.streamClientId?.toLong()?.toInt()?: -1

/**
 * configRepository and appSpecifics are only read while the properties below are initialized, so
 * they are not kept as fields.
 */
class GuestViewModel @Inject constructor(
    private val features: SnsFeatures,
    private val guestRepository: VideoGuestRepository,
    private val videoRepository: VideoRepository,
    private val metadataRepository: MetadataRepository,
    private val socketLogger: BroadcastSocketLogger,
    private val broadcastTracker: BroadcastTracker,
    private val snsTracker: Tracker,
    configRepository: ConfigRepository,
    appSpecifics: SnsAppSpecifics,
    private val guestAudioVolumeIndicationUseCase: GuestAudioVolumeIndicationUseCase
) : ViewModel() {

    /**
     * The observable delegate has an empty handler, so this behaves like a plain var. It decides
     * whether guest events subscribe without a viewer id, whether pending timestamps are tracked,
     * and it makes isCurrentUser return false for every guest.
     */
    var isBroadcaster: Boolean by Delegates.observable(false) { _, _, _ -> }

    /**
     * Set by loadGuestsOnJoin; isCurrentUser compares it with a guest's videoViewer.objectId, and
     * guestEvents requires it for viewers.
     */
    private var viewerObjectId: String? = null
    /**
     * Plain copy of the current id, set by subscribeToBroadcast and cleared by unsubscribe;
     * heartbeats, requests and updateGuestMuteStatus read this field rather than
     * broadcastIdSubject.
     */
    private var broadcastId: String? = null

    // Represents current guest broadcast list
    private val activeGuestList = AtomicReference<List<GuestContentStatus>>().apply { set(emptyList()) }

    /**
     * The viewer's own pending request. A "pending" realtime event sets it; it is cleared on
     * activation, by clearPendingRequest, by any other own event, or when the icon-state check no
     * longer finds it on the server.
     */
    private var pendingRequest: SnsVideoGuestBroadcast? = null
    /**
     * Consumed once by rejoinAsGuestIfNeeded, which resends the request on the next join and then
     * resets the flag.
     */
    private var rejoinRequestNeeded = false
    /**
     * markRejoinAfterBattle sets it only while a request is pending; rejoinIfNeeded turns it into
     * terminatePendingRequest(true).
     */
    private var rejoinAfterBattle = false

    /**
     * Broadcaster side: maps each pending guest broadcast objectId to its creation time in
     * milliseconds. Event handlers on io threads write it, and computeBroadcastState reads it.
     */
    private val pendingRequestTimestamps = ConcurrentHashMap<String, Long>()

    // Timestamp of the newest pending request at the moment the requests were loaded
    private var newRequestsTimestamp = 0L

    /**
     * Every Log call in this class is gated on this debug flag.
     */
    private val loggingEnabled: Boolean = appSpecifics.isDebugging()

    /**
     * Holds an Option so that unsubscribe can emit None. The BehaviorSubject replays the latest
     * value to late subscribers, and guestEvents switches to an empty stream on None, which drops
     * the realtime subscription.
     */
    private val broadcastIdSubject = BehaviorSubject.create<Option<String>>()
    /**
     * Drops None and repeated ids, so fetches built on it react only to a switch to a different
     * broadcast and emit nothing on unsubscribe.
     */
    private val broadcastIdObservable: Observable<String> = broadcastIdSubject
        .hide()
        .observeOn(Schedulers.io())
        .filter { it.isDefined() }
        .map { it.get() }
        .distinctUntilChanged()
        .doOnNext { if (loggingEnabled) Log.i(TAG, "broadcastId = $it") }

    /**
     * replay(1).refCount() lets every derived stream share one upstream subscription while any of
     * them is subscribed, and each new subscriber gets the latest config at once.
     */
    private val liveConfig: Observable<LiveConfig> = configRepository.liveConfig
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Emits true each time a config arrives with the flag on; it never emits false.
     */
    val showNewGuestIconDesign: Observable<Boolean> = liveConfig
        .map { it.guestStreamingConfig.newStreamerIconConfig.enabled }
        .filter { it }

    /**
     * Shared so that the several flags derived from the guest streaming config reuse one mapping.
     */
    private val guestConfig = liveConfig
        .map { it.guestStreamingConfig }
        .replay(1)
        .refCount()

    /**
     * Gates the request tooltip, startGuestBroadcast handling and active-guest fetches.
     */
    private val isGuestStreamingEnabled: Observable<Boolean> = guestConfig
        .map { it.isEnabled }

    /**
     * Passed through per config emission, without distinctUntilChanged.
     */
    val isGuestGiftingDismissAnimationEnabled: Observable<Boolean> = guestConfig
        .map { it.isGiftingDismissAnimationEnabled }

    /**
     * Multi-guest counts as enabled only when both the feature flag and the config agree. For
     * example, a config with enabled=true while the feature is off becomes enabled=false. The
     * feature flag is read only when a new config arrives.
     */
    private val multiGuestConfig: Observable<MultiGuestConfig> = liveConfig
        .map { it.multiGuestConfig }
        .map { config -> config.copy(enabled = features.isEnabled(SnsFeature.MULTI_GUEST) && config.enabled) }
        .replay(1)
        .refCount()

    /**
     * Fed by subscribeToGuestViewer; as a PublishSubject it loses ids pushed before anything
     * subscribes.
     */
    private val guestViewerObjectIdSubject = PublishSubject.create<String>()

    /**
     * Emits nothing until both a broadcast id and a guest viewer id have arrived, then emits again
     * on each change to either one.
     */
    val broadcastAndViewerIds: Observable<Pair<String, String>> = Observable.combineLatest(
        broadcastIdObservable,
        guestViewerObjectIdSubject,
        BiFunction { broadcastId: String, guestViewerObjectId: String -> broadcastId to guestViewerObjectId }
    )

    /**
     * Fed by requestViewerRefresh.
     */
    private val viewerRefreshSubject = PublishSubject.create<Unit>()

    // First: the current user is an active guest, second: the current user has a pending request
    val viewerAndRequestState: Observable<Pair<Boolean, Boolean>> = Observable.defer {
        // Each refresh rereads the fields, so the pair reflects the state at the moment
        // requestViewerRefresh was called and not at subscription time.
        viewerRefreshSubject.switchMap { Observable.just(isCurrentGuest() to (pendingRequest != null)) }
    }

    /**
     * Keeps only the most recently clicked uid, which removeSelectedGuest reads back with
     * blockingFirst and guestFirstNames replays to new subscribers.
     */
    private val removeGuestClickedSubject = ReplaySubject.createWithSize<Int>(1)

    /**
     * Clicks for uids no longer in the snapshot are dropped. A guest without loaded details gets
     * the default name from Profiles.withDefaultName.
     */
    val guestFirstNames: Observable<String> = removeGuestClickedSubject
        .filter { findGuestByUid(it) != null }
        .switchMap { Observable.just(Profiles.withDefaultName(getGuestUserDetails(it)?.firstName)) }

    /**
     * Realtime guest events for the current broadcast, shared by every consumer through share().
     * The broadcaster passes a null viewer id and viewers pass their own. isValidGuestEvent
     * guarantees a non-null payload, which the later !! relies on. On error, retry resubscribes to
     * broadcastIdSubject, which replays the current id and so reopens the subscription.
     */
    private val guestEvents: Observable<SnsVideoGuestBroadcast> = broadcastIdSubject
        .observeOn(Schedulers.io())
        .switchMap { broadcastIdOption ->
            if (broadcastIdOption.isDefined()) {
                // The broadcaster subscribes without a viewer id.
                val viewerId = if (isBroadcaster) {
                    null
                } else {
                    // Throws IllegalArgumentException inside the switchMap if a viewer has no id.
                    // subscribeToBroadcast only emits once the id is set or the user is the
                    // broadcaster.
                    requireNotNull(viewerObjectId) { "viewerObjectId must be set for viewers" }
                }
                // The event source is reached through toObservable, and each new broadcast id
                // replaces the previous subscription because of switchMap.
                guestRepository.subscribeToBroadcastGuests(broadcastIdOption.get(), viewerId).toObservable()
            } else {
                // None, pushed by unsubscribe, leaves an empty stream in place of the realtime
                // subscription.
                Observable.empty<ChatEvent<SnsVideoGuestBroadcast>>()
            }
        }
        .doOnError { socketLogger.logRealtimeError(it) }
        .retry(Predicate<Throwable> { throwable ->
            if (loggingEnabled) Log.e(TAG, "Broadcast error. And retry", throwable)
            // Returning true retries every error, with no limit and no delay.
            true
        })
        .filter { isValidGuestEvent(it) }
        .map { it.`object`!! }
        .share()

    /**
     * Turns each realtime event into zero or more slot changes. concatMap keeps them in order, so
     * the user-data fetch for one new guest finishes before the next event is handled.
     */
    private val guestContentStatusEvents: Observable<GuestContentStatus> = guestEvents
        .concatMap<GuestContentStatus> { guestBroadcast ->
            if (loggingEnabled) {
                // Debug log of the raw event status and the parsed uid.
                Log.i(TAG, "New guest event. status = ${guestBroadcast.status}, streamUid = ${guestBroadcast.parseStreamClientId()}")
            }
            // Statuses not listed here, such as "pending", produce no slot change; pending
            // requests are handled by guestEventsFiltered and viewerState.
            when (guestBroadcast.status) {
                "active" -> {
                    // A slot with the same uid means this is an update to a known guest (mute,
                    // details), so it goes to activeGuestUpdatedSubject instead of creating a
                    // second slot.
                    val guestIndex = activeGuestList.get()
                        .indexOfFirst { it.getStreamUid() == guestBroadcast.parseStreamClientId() }
                    // -1 means no slot has this uid, so the guest is new.
                    if (guestIndex != -1) {
                        // Known guest: the update is published for activeGuestDataUpdated and
                        // guestMuteUpdated.
                        activeGuestUpdatedSubject.onNext(guestBroadcast)
                        // No slot change is emitted for an update.
                        Observable.empty()
                    } else {
                        // A new guest starts as Loading until startGuestBroadcast promotes it to
                        // Broadcasting, except the current user's own slot, which is created as
                        // Broadcasting directly.
                        val guestStatus = fetchGuestUserDataIfNeeded(guestBroadcast)
                            .map<GuestContentStatus> {
                                // isCurrentUser is false on the broadcaster side, so there every
                                // new guest starts as Loading.
                                if (guestBroadcast.isCurrentUser()) {
                                    // The uid is reparsed from the fetched copy, which may replace
                                    // the event's data.
                                    GuestContentStatus.Broadcasting(it.parseStreamClientId(), it, true)
                                } else {
                                    // Loading holds the data until the stream starts.
                                    GuestContentStatus.Loading(it)
                                }
                            }
                        // The end status comes first so that a replaced guest's slot is freed
                        // before the new guest fills it. The flag is true when the event's total
                        // equals the current slot count, meaning the count did not grow. Example:
                        // slots A at 0 and B at 1, event for C with total 2 and position 1, so B
                        // ends by replacement, becomes an Empty placeholder at 1, and C's Loading
                        // status removes that placeholder and takes position 1. With total 3, C's
                        // uid is not in the list, so nothing ends and C is only added.
                        Observable.concat(
                            broadcastGuestEndedEvent(guestBroadcast, guestBroadcast.total == activeGuestList.get().size),
                            guestStatus
                        )
                    }
                }
                "terminated" -> {
                    // Ignored unless some slot has this uid; the replace check is the same as for
                    // "active".
                    if (hasActiveGuest(guestBroadcast.parseStreamClientId())) {
                        // With the replace flag set and a position inside the list,
                        // broadcastGuestEndedEvent ends the slot at that position rather than the
                        // one matched by uid.
                        broadcastGuestEndedEvent(guestBroadcast, guestBroadcast.total == activeGuestList.get().size)
                    } else {
                        // Unknown uid means no slot to end.
                        Observable.empty()
                    }
                }
                "abandoned", "complete", "end_by_admin", "end_by_backend" -> {
                    // These end statuses always find the slot by uid and never count as a
                    // replacement.
                    if (hasActiveGuest(guestBroadcast.parseStreamClientId())) {
                        // isReplaceEvent defaults to false, so the slot is removed and no
                        // placeholder is left.
                        broadcastGuestEndedEvent(guestBroadcast)
                    } else {
                        // No slot has this uid, so there is nothing to end.
                        Observable.empty()
                    }
                }
                else -> Observable.empty()
            }
        }

    /**
     * Fed by clearAllGuestsUi to end slots locally without any server call.
     */
    private val guestBroadcastEndedSubject = PublishSubject.create<SnsVideoGuestBroadcast>()
    /**
     * flatMap because several guests are ended back to back and each needs its own end status.
     */
    private val guestBroadcastEndedStatus: Observable<GuestContentStatus> = guestBroadcastEndedSubject
        .flatMap { broadcastGuestEndedEvent(it) }

    /**
     * Receives uids from startGuestBroadcast.
     */
    private val startGuestBroadcastSubject = PublishSubject.create<Int>()
    /**
     * While guest streaming is disabled the inner stream is empty, and because the subject is a
     * PublishSubject, start calls made during that time are lost. When enabled, the slot's guest
     * is re-emitted as Broadcasting, which replaces a Loading entry with the same uid.
     */
    private val guestStreamingStart: Observable<GuestContentStatus> = isGuestStreamingEnabled
        .switchMap { isEnabled -> if (isEnabled) startGuestBroadcastSubject else Observable.empty<Int>() }
        .flatMap { uid ->
            val activeGuest = findGuestByUid(uid)?.getActiveGuest()
            // The uid has no slot, or the slot is a placeholder, so there is nothing to start.
            if (activeGuest == null) {
                // Debug log for a start request that was dropped.
                if (loggingEnabled) Log.i(TAG, "Cannot start active guest broadcasting")
                Observable.empty<GuestContentStatus>()
            } else {
                // Debug log of the uid and guest being started.
                if (loggingEnabled) Log.i(TAG, "Starting guest broadcast. uid=$uid, activeGuest=$activeGuest")
                // The current user flag is computed again here from viewerObjectId.
                Observable.just<GuestContentStatus>(
                    GuestContentStatus.Broadcasting(uid, activeGuest, activeGuest.isCurrentUser())
                )
            }
        }

    /**
     * Receives uids from onAlternativeBroadcastEnded.
     */
    private val alternativeBroadcastEndedSubject = PublishSubject.create<Int>()
    /**
     * Marks a guest's slot as ended locally and then asks the server to terminate that guest
     * broadcast.
     */
    private val alternativeBroadcastEnded: Observable<GuestContentStatus> = alternativeBroadcastEndedSubject
        .flatMap { uid ->
            val activeGuest = findGuestByUid(uid)?.getActiveGuest()
            // Without a slot that carries guest data, nothing ends and nothing is terminated.
            if (activeGuest == null) {
                if (loggingEnabled) {
                    // Debug log for a uid that has no active slot.
                    Log.i(TAG, "alternativeBroadcastEnded: activeGuest with uid=$uid wasn't found in list of an active guests")
                }
                // No slot matched the uid, so no status is emitted.
                Observable.empty<GuestContentStatus>()
            } else {
                // Debug log for a guest whose slot is being ended.
                if (loggingEnabled) Log.i(TAG, "alternativeBroadcastEnded: guest broadcast uid=$uid has been ended")
                // A found guest is always in a Loading or Broadcasting slot, so an end status is
                // emitted and the termination is sent after it.
                broadcastGuestEndedEvent(activeGuest)
                    .doOnNext { terminateGuestBroadcast(activeGuest.objectId) }
            }
        }

    /**
     * For each heartbeat-enabled config: if the current user holds a guest slot and a broadcast id
     * is set, one heartbeat is sent, then a timer of incrementInSeconds runs (for example 30 gives
     * a 30 s timer). repeat() resubscribes from liveConfig once the whole chain completes. When
     * the user is not a guest, nothing is sent but the timer still runs.
     */
    private val guestHeartbeat: Observable<Long> = liveConfig
        .map { it.heartbeatConfig }
        .filter { it.isEnabled }
        .flatMapSingle { config: HeartbeatConfig ->
            val guest = getViewerGuestBroadcast()
            // Read once so the request and its log use the same id.
            val currentBroadcastId = broadcastId
            // Both the guest slot and a broadcast id are needed for a heartbeat.
            if (guest != null && currentBroadcastId != null) {
                // Arguments are the broadcast id, the guest's video viewer objectId, the guest
                // broadcast objectId and the increment.
                videoRepository.sendGuestHeartbeat(
                    currentBroadcastId,
                    guest.videoViewer.objectId,
                    guest.objectId,
                    config.incrementInSeconds
                )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // Debug log before each heartbeat request.
                        if (loggingEnabled) Log.i(TAG, "Heartbeat: Sending guest heartbeat for broadcast $currentBroadcastId")
                        // Each heartbeat attempt is tracked when the request is subscribed.
                        broadcastTracker.onGuestBroadcastHeartbeat()
                    }
                    .onErrorResumeNext(Function<Throwable, SingleSource<Boolean>> {
                        // A failed heartbeat is only logged.
                        if (loggingEnabled) Log.w(TAG, "Heartbeat: Unable to send guest heartbeat")
                        // The failure becomes false, so the timer step still runs.
                        Single.just(false)
                    })
                    .flatMap { Single.just(config) }
            } else {
                // No guest slot or no broadcast id: skip sending but keep the config for the
                // timer.
                Single.just(config)
            }
        }
        .flatMap { Observable.timer(it.incrementInSeconds.toLong(), TimeUnit.SECONDS) }
        .repeat()
        .onErrorResumeNext(Function<Throwable, ObservableSource<Long>> {
            // An error anywhere in the chain ends the heartbeat stream quietly rather than failing
            // guestHeartbeatRequest.
            if (loggingEnabled) Log.w(TAG, "Heartbeat: Unable to start guest heartbeat")
            Observable.empty()
        })

    /**
     * onViewerGuestActivated pushes true and notifyBroadcastEnded pushes false.
     */
    private val heartbeatNeededSubject = PublishSubject.create<Boolean>()

    /**
     * switchMap disposes a running heartbeat loop as soon as false arrives.
     */
    val guestHeartbeatRequest: Observable<Long> = heartbeatNeededSubject
        .observeOn(Schedulers.io())
        .switchMap { isNeedSendHeartbeat -> if (isNeedSendHeartbeat) guestHeartbeat else Observable.empty() }

    /**
     * Fed by fetchActiveGuestBroadcasts.
     */
    private val fetchActiveGuestsSubject = PublishSubject.create<Unit>()
    /**
     * Loads the server's active guests and diffs them against the snapshot. It emits end statuses
     * for slots that disappeared, then statuses for new slots. isGuestStreamingEnabled emits on
     * every guest config emission, so config updates while subscribed also trigger a fetch. A
     * newer trigger drops a fetch still in flight, and a failed fetch emits nothing.
     */
    private val fetchedActiveGuestStatuses: Observable<GuestContentStatus> = fetchActiveGuestsSubject
        .observeOn(Schedulers.io())
        .switchMap { isGuestStreamingEnabled }
        .switchMap { isEnabled -> if (isEnabled) Observable.just(isEnabled) else Observable.empty() }
        .switchMapMaybe { broadcastIdObservable.firstElement() }
        .switchMapSingle { broadcastId -> guestRepository.getActiveGuestBroadcasts(broadcastId).toSingleResult() }
        .filter { it.isSuccess }
        .map { result: Result<List<SnsVideoGuestBroadcast>> ->
            convertToGuestContentStatusList(if (!result.isSuccess) emptyList() else result.data)
        }
        .map { newList ->
            val oldList = activeGuestList.get().toMutableList()
            // Reversed, so the last positions are ended first
            val endedStatuses = (oldList - newList)
                .asReversed()
                .map { status ->
                    val guest = status.getActiveGuest()
                    // Subtraction compares statuses with equals, so a slot whose status object
                    // changed (for example Loading in the snapshot, Broadcasting from the server)
                    // is ended here and added again below. An Empty placeholder has no guest, so
                    // its end status carries uid -1.
                    GuestContentStatus.ActiveBroadcastEnded(
                        guest.parseStreamClientId(),
                        guest.isCurrentUser(),
                        oldList.indexOf(status)
                    )
                }
            // Statuses that are in the fetched list but not equal to any old entry.
            val addedStatuses = newList - oldList
            // Uids of the old slots, used to find guests present in both lists.
            val oldGuestUids = oldList.map { it.getStreamUid() }
            // Guests present in both lists by uid are republished as updates so their mute state
            // and details refresh; map is used only for that side effect.
            newList.filter { oldGuestUids.contains(it.getStreamUid()) }
                .mapNotNull { it.getActiveGuest() }
                .map { activeGuestUpdatedSubject.onNext(it) }
            // Debug log of the statuses about to be emitted.
            if (loggingEnabled) Log.i(TAG, "Diff guest status list after fetch: ${endedStatuses + addedStatuses}")
            // Ends come before additions so that freed positions are cleared before new guests
            // land in them.
            endedStatuses + addedStatuses
        }
        .flatMapIterable { it }

    /**
     * The single stream of slot changes from all five sources. share() gives activeGuestStatuses
     * and UI subscribers the same emissions.
     */
    val guestContentStatus: Observable<GuestContentStatus> = Observable.mergeArray(
        guestStreamingStart,
        alternativeBroadcastEnded,
        fetchedActiveGuestStatuses,
        guestContentStatusEvents,
        guestBroadcastEndedStatus
    ).share()

    /**
     * Applies each change to a copy of the snapshot. It removes the slot with the same uid and any
     * Empty placeholder at the same position, then adds the new status, if there is one, and
     * re-sorts by position. A plain end therefore just removes the slot, while a Loading followed
     * by a Broadcasting for one uid replaces the entry in place.
     */
    private val activeGuestStatuses: Observable<List<GuestContentStatus>> = guestContentStatus
        .map { guestStatus ->
            // Only a replaced guest leaves an empty slot
            val newStatus: GuestContentStatus? = when (guestStatus) {
                is GuestContentStatus.Broadcasting, is GuestContentStatus.Loading -> guestStatus
                is GuestContentStatus.ActiveBroadcastEnded -> if (guestStatus.endedByReplace) {
                    // The placeholder keeps the ended guest's position and uid.
                    GuestContentStatus.Empty(guestStatus.position, guestStatus.streamUid)
                } else {
                    // A normal end removes the slot entirely.
                    null
                }
                else -> null
            }

            // Changes are made on a copy, and the snapshot is only replaced after the size check.
            val list = activeGuestList.get().toMutableList().apply {
                // A change for a uid replaces that uid's entry and clears an Empty placeholder at
                // its target position.
                removeAll {
                    it.getStreamUid() == guestStatus.getStreamUid() ||
                        (it is GuestContentStatus.Empty && it.position == guestStatus.getPosition())
                }
                // No new status means the change was a removal.
                if (newStatus != null) {
                    // The new status joins the list.
                    add(newStatus)
                    // Keeps slots in position order for the UI and findFirstActiveGuest.
                    sortBy { it.getPosition() }
                }
            }

            // More than four entries are never stored: a refetch is requested and the previous
            // snapshot is emitted again.
            if (list.size > 4) {
                // Debug log of the rejected list.
                if (loggingEnabled) Log.e(TAG, "Amount of guest more then 4. status = $guestStatus. activeGuestList = $list")
                // Pushes into fetchActiveGuestsSubject, so the server list rebuilds the slots.
                fetchActiveGuestBroadcasts()
                // The previous snapshot is emitted again unchanged.
                activeGuestList.get()
            } else {
                // Debug log of the applied status and the new list.
                if (loggingEnabled) Log.i(TAG, "status = $guestStatus. activeGuestList = $list")
                // The snapshot is stored before the list is emitted, so lookups such as
                // findGuestByUid already see the change when subscribers react.
                activeGuestList.set(list)
                // A copy is emitted so that subscribers never hold the mutable list.
                list.toList()
            }
        }
        .share()

    /**
     * Guests in slot order without placeholders. When multi-guest is disabled it emits an empty
     * list even if a guest is on screen. startWith gives a new subscription the current snapshot
     * immediately, and replay(1) keeps the latest list.
     */
    val activeGuests: Observable<List<SnsVideoGuestBroadcast>> = multiGuestConfig
        .switchMap { config ->
            if (config.enabled) {
                // Later snapshots are mapped the same way as the initial one.
                activeGuestStatuses
                    .map { statuses -> statuses.mapNotNull { it.getActiveGuest() } }
                    .startWith(activeGuestList.get().mapNotNull { it.getActiveGuest() })
            } else {
                // Disabled multi-guest means no guest list at all.
                Observable.just(emptyList())
            }
        }
        .replay(1)
        .refCount()

    /**
     * Pairs each new slot list with a DiffUtil result against the previous list, calculated on the
     * computation scheduler. skip(1) drops the seed, and the first real list is diffed against an
     * empty list, so it shows up as inserts only.
     */
    val activeGuestStatusDiffResultPair: Observable<Pair<List<GuestContentStatus>, DiffUtil.DiffResult?>> = activeGuestStatuses
        .observeOn(Schedulers.computation())
        .scan(emptyList<GuestContentStatus>() to null) { (oldList, _): Pair<List<GuestContentStatus>, DiffUtil.DiffResult?>, newList ->
            newList to DiffUtil.calculateDiff(GuestStatusDiffCallback(oldList, newList))
        }
        .skip(1)

    /**
     * Example: maxGuestCount 3 with one guest gives 2. With multi-guest disabled, activeGuests is
     * empty, so the result is maxGuestCount.
     */
    val remainingGuestSpotsCount: Observable<Int> = Observable.combineLatest(
        activeGuests,
        multiGuestConfig,
        BiFunction { guests: List<SnsVideoGuestBroadcast>, config: MultiGuestConfig -> guests to config }
    )
        .switchMap { (guests, config) -> Observable.just(config.maxGuestCount - guests.size) }

    /**
     * Fed by fetchGuestIconState.
     */
    private val fetchGuestIconStateSubject = PublishSubject.create<Unit>()
    /**
     * Rebuilds the request state from the server's pending list. Users who are neither the
     * broadcaster nor a viewer with a pending request are filtered out before any call.
     */
    private val guestIconStateUi: Observable<GuestBroadcastState> = fetchGuestIconStateSubject
        .observeOn(Schedulers.io())
        .filter { isBroadcaster || pendingRequest != null }
        .switchMapSingle {
            // Waits for the first broadcast id and then loads the pending guest broadcasts for it.
            broadcastIdObservable.firstElement()
                .subscribeOn(Schedulers.io())
                .flatMapSingle { guestRepository.getPendingGuestBroadcasts(it) }
        }
        .map { pendingGuests ->
            if (!isBroadcaster) {
                // The viewer's request is matched by objectId. If it is missing, the request is
                // treated as gone and cleared locally.
                if (pendingGuests.firstOrNull { it.objectId == pendingRequest?.objectId } == null) {
                    // The server no longer lists the request, so it is dropped locally.
                    pendingRequest = null
                    // The viewer is back to having no request.
                    GuestBroadcastState.VIEWER_INACTIVE
                } else {
                    // The request is still pending on the server.
                    GuestBroadcastState.VIEWER_PENDING
                }
            } else {
                // The broadcaster's map is replaced with the server's data before the state is
                // computed.
                pendingRequestTimestamps.clear()
                // Timestamps come from each request's createdAt in milliseconds.
                pendingRequestTimestamps.putAll(pendingGuests.associate { it.objectId to it.createdAt.time })
                // Compared against the baseline recorded by the last request load.
                computeBroadcastState()
            }
        }

    /**
     * Maps the current user's own events to a viewer state; the broadcaster never passes this
     * filter because isCurrentUser is false for them.
     */
    private val guestEventsFiltered: Observable<GuestBroadcastState> = guestEvents
        .filter { it.isCurrentUser() }
        .switchMap { guestBroadcast ->
            pendingRequest = null
            // pendingRequest was cleared just above, so only a "pending" event leaves it set.
            when (guestBroadcast.status) {
                "pending" -> {
                    // The event itself becomes the pending request, which terminatePendingRequest
                    // later terminates by objectId.
                    pendingRequest = guestBroadcast
                    // The viewer is now waiting for the broadcaster.
                    Observable.just(GuestBroadcastState.VIEWER_PENDING)
                }
                "active" -> Observable.just(GuestBroadcastState.VIEWER_ACTIVE)
                else -> Observable.just(GuestBroadcastState.VIEWER_INACTIVE)
            }
        }

    /**
     * Broadcaster side: a "pending" event records the request's creation time and any other status
     * removes it. Example: baseline 1000 and a new pending request at 2000 give
     * BROADCASTER_NEW_REQUESTS.
     */
    private val viewerState: Observable<GuestBroadcastState> = guestEvents
        .filter { isBroadcaster }
        .switchMap { guestBroadcast ->
            if (guestBroadcast.status == "pending") {
                // Keyed by objectId, so a repeated pending event overwrites the same entry.
                pendingRequestTimestamps[guestBroadcast.objectId] = guestBroadcast.createdAt.time
            } else {
                // Any non-pending status means the request is no longer waiting.
                pendingRequestTimestamps.remove(guestBroadcast.objectId)
            }
            // Recomputed after every broadcaster-side event.
            Observable.just(computeBroadcastState())
        }

    /**
     * States pushed directly by methods such as onViewerGuestActivated and removeAllGuests.
     */
    private val broadcastState = PublishSubject.create<GuestBroadcastState>()

    /**
     * distinctUntilChanged drops a state that repeats the last one, even when it comes from a
     * different source.
     */
    val guestBroadcastState: Observable<GuestBroadcastState> = Observable
        .merge(broadcastState, guestEventsFiltered, viewerState, guestIconStateUi)
        .distinctUntilChanged()

    /**
     * Fed by requestGuestBroadcast with the user's stream uid.
     */
    private val guestBroadcastRequestSubject = PublishSubject.create<Int>()
    /**
     * Sends a guest request for the current broadcast and pushes VIEWER_PENDING when it succeeds.
     * A uid of 0 is rejected with IllegalArgumentException. Without a broadcast id the Single
     * never completes, so nothing happens until a later request replaces it through switchMap.
     * replay(1) shares one request flow with guestBroadcastRequestError.
     */
    private val guestBroadcastRequest: Observable<Result<SnsVideoGuestBroadcast>> = guestBroadcastRequestSubject
        .observeOn(Schedulers.io())
        .switchMapSingle { userUid ->
            if (userUid == 0) {
                // A uid of 0 is rejected before any network call.
                Single.error(IllegalArgumentException("Cannot request guest broadcast with userId 0"))
            } else {
                // fromUnsignedInt sends the int uid in its unsigned string form.
                broadcastId?.let { guestRepository.requestToGuestBroadcast(it, StringUtils.fromUnsignedInt(userUid)) }
                    ?: Single.never<SnsVideoGuestBroadcast>()
            }
        }
        .doOnNext { broadcastState.onNext(GuestBroadcastState.VIEWER_PENDING) }
        .toResult()
        .replay(1)
        .refCount()

    /**
     * Error stream taken from the shared request flow.
     */
    val guestBroadcastRequestError: Observable<Throwable> = guestBroadcastRequest.errors()

    /**
     * A BehaviorSubject, so subscribing to pendingGuestBroadcasts after loadGuestRequests was
     * called still triggers a load.
     */
    private val guestRequestsSubject = BehaviorSubject.create<Unit>()
    /**
     * Carries load failures to guestRequestErrorStream.
     */
    private val guestRequestErrorSubject = PublishSubject.create<Throwable>()

    /**
     * Loads the pending requests for the broadcast, records the newest known request time as the
     * "seen" baseline, and waits for any missing user details before emitting the list. A failure
     * goes to guestRequestErrorSubject and emits nothing, so the stream stays alive.
     */
    private val pendingGuestBroadcasts: Observable<List<SnsVideoGuestBroadcast>> = guestRequestsSubject
        .flatMap { broadcastIdObservable }
        .flatMap { broadcastId ->
            guestRepository.getPendingGuestBroadcasts(broadcastId)
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    // The baseline comes from pendingRequestTimestamps as it stands, not from the
                    // loaded list. Example: timestamps 1000 and 1500 give a baseline of 1500, so a
                    // later request created at 1800 makes computeBroadcastState report new
                    // requests.
                    newRequestsTimestamp = pendingRequestTimestamps.values.maxOfOrNull { it } ?: 0L
                }
                .flatMap { result ->
                    fetchUserDetailsIfNeeded(result)
                        .map<Option<List<SnsVideoGuestBroadcast>>> { Option.Some(result) }
                }
                .onErrorResumeNext(Function<Throwable, SingleSource<Option<List<SnsVideoGuestBroadcast>>>> { error ->
                    guestRequestErrorSubject.onNext(error)
                    // None marks the failure and is filtered out two steps later.
                    Single.just(Option.None)
                })
                .filter { it.isDefined() }
                .map { it.get() }
                .toObservable()
        }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Emits each load trigger, and the latest one on subscribe.
     */
    val guestRequestsRefresh: Observable<Unit> = guestRequestsSubject.hide()

    /**
     * Errors from loading pending requests, passed through without a retry.
     */
    val guestRequestErrorStream: Observable<Throwable> = guestRequestErrorSubject.hide()

    /**
     * Updates for guests that already have a slot, from realtime events and from fetch diffs.
     */
    private val activeGuestUpdatedSubject = PublishSubject.create<SnsVideoGuestBroadcast>()

    /**
     * Emits nothing until pendingGuestBroadcasts has loaded at least once, then pairs the latest
     * active guests with the latest pending requests.
     */
    val activeGuestDiffPairs: Observable<Pair<List<SnsVideoGuestBroadcast>, List<SnsVideoGuestBroadcast>>> = Observable.combineLatest(
        activeGuests,
        pendingGuestBroadcasts,
        BiFunction { guestList: List<SnsVideoGuestBroadcast>, guestRequestList: List<SnsVideoGuestBroadcast> ->
            guestList to guestRequestList
        }
    )

    /**
     * The request the broadcaster picked; replace and acceptMultiGuest pair their trigger with the
     * latest guest picked while they are subscribed.
     */
    private val selectedGuestSubject = PublishSubject.create<SnsVideoGuestBroadcast>()
    /**
     * Fed by emitActiveGuestSelected with the uid of the guest to replace, or -1.
     */
    private val replaceGuestSubject = PublishSubject.create<Int>()
    /**
     * Fed by acceptMultiGuest.
     */
    private val acceptMultiGuestSubject = PublishSubject.create<Unit>()

    /**
     * With no slots the pick is accepted directly. Otherwise a confirmation is emitted: a
     * multi-guest add, or a replace confirmation naming the first active guest. Empty placeholders
     * count as slots for this check.
     */
    private val selectedGuestAction: Observable<GuestSelectedAction> = selectedGuestSubject
        .withLatestFrom(
            multiGuestConfig,
            BiFunction<SnsVideoGuestBroadcast, MultiGuestConfig, GuestSelectedAction> { guest, config ->
                if (activeGuestList.get().isNotEmpty()) {
                    // Name of the guest being added, shown in the confirmation.
                    val userName = guest.videoViewer.userDetails.firstName
                    // Multi-guest adds alongside the current guests, so no guest to replace is
                    // named.
                    if (config.enabled) {
                        // The second argument is null because nobody is replaced.
                        GuestSelectedAction.AddGuestConfirmAction(ActionType.MULTI_GUEST_ADD_GUEST, null, userName)
                    } else {
                        // Single-guest mode offers to replace the first active guest, named when
                        // its details are loaded.
                        GuestSelectedAction.AddGuestConfirmAction(
                            ActionType.REPLACE_CONFIRMATION,
                            findFirstActiveGuest()?.let { getGuestUserDetails(it.parseStreamClientId())?.firstName },
                            userName
                        )
                    }
                } else {
                    // No slots at all, so there is nothing to confirm.
                    GuestSelectedAction.AcceptGuestBroadcast(guest)
                }
            }
        )

    /**
     * -1 means "replace the first active guest". If the target has left by the time the user
     * confirms, the new guest is accepted instead.
     */
    private val replaceGuestAction: Observable<GuestSelectedAction> = replaceGuestSubject
        .withLatestFrom(
            selectedGuestSubject,
            BiFunction { activeGuestUid: Int, selectedGuest: SnsVideoGuestBroadcast -> activeGuestUid to selectedGuest }
        )
        .switchMap { (activeGuestUid, selectedGuest) ->
            val activeGuest = if (activeGuestUid != -1) {
                // The named uid must still have a slot with guest data.
                findGuestByUid(activeGuestUid)?.getActiveGuest()
            } else {
                // Falls back to the first slot in position order.
                findFirstActiveGuest()
            }

            // The guest to replace is gone, so nothing needs replacing.
            if (activeGuest == null) {
                if (loggingEnabled) {
                    // Debug log for a replace that became an accept.
                    Log.d(TAG, "Active guest left. Call accept instead of replace. newGuestUid=${selectedGuest.streamClientId}")
                }
                // Accepting fills a free slot instead.
                Observable.just<GuestSelectedAction>(GuestSelectedAction.AcceptGuestBroadcast(selectedGuest))
            } else {
                // Both guests are carried to replaceGuest.
                Observable.just<GuestSelectedAction>(GuestSelectedAction.ReplaceGuestBroadcast(selectedGuest, activeGuest))
            }
        }

    /**
     * The multi-guest confirmation accepts the last picked guest.
     */
    private val acceptMultiGuestAction: Observable<GuestSelectedAction> = acceptMultiGuestSubject
        .withLatestFrom(
            selectedGuestSubject,
            BiFunction<Unit, SnsVideoGuestBroadcast, GuestSelectedAction> { _, selectedGuest ->
                GuestSelectedAction.AcceptGuestBroadcast(selectedGuest)
            }
        )

    /**
     * Accepts from both paths go to the server. A newer accept cancels one still in flight, and a
     * failure becomes a GuestActionResult carrying the throwable, so the stream keeps running.
     */
    private val acceptGuestAction: Observable<GuestActionResult> = Observable.merge(
        selectedGuestAction.ofType(GuestSelectedAction.AcceptGuestBroadcast::class.java),
        acceptMultiGuestAction.ofType(GuestSelectedAction.AcceptGuestBroadcast::class.java)
    )
        .observeOn(Schedulers.io())
        .switchMapSingle { acceptAction ->
            val userName = acceptAction.guest.videoViewer.userDetails.firstName
            // Debug log of the guest broadcast being accepted.
            if (loggingEnabled) Log.d(TAG, "Accept guest request. newGuestBroadcastId = ${acceptAction.guest.objectId}")
            // Runs on the io scheduler and turns the outcome into a GuestActionResult.
            guestRepository.acceptGuestBroadcastRequest(acceptAction.guest.objectId)
                .subscribeOn(Schedulers.io())
                .map { GuestActionResult(userName) }
                .onErrorReturn { GuestActionResult(userName, it) }
        }

    /**
     * Sends the swap to the server. The broadcast id comes from the new guest's broadcast, and
     * failures are returned as results just as for accepts.
     */
    private val replaceGuest: Observable<GuestActionResult> = replaceGuestAction
        .ofType(GuestSelectedAction.ReplaceGuestBroadcast::class.java)
        .observeOn(Schedulers.io())
        .switchMapSingle { replaceAction ->
            val activeGuestBroadcastId = replaceAction.oldGuest.objectId
            // Guest broadcast objectId of the guest taking the slot.
            val newGuestBroadcastId = replaceAction.newGuest.objectId
            // Name shown in the result message.
            val userName = replaceAction.newGuest.videoViewer.userDetails.firstName
            // Debug log of both ids before the swap.
            if (loggingEnabled) {
                // Logs the old and new guest broadcast ids.
                Log.d(TAG, "Replace guest. activeGuestUid=$activeGuestBroadcastId, newGuestUid=$newGuestBroadcastId")
            }
            // Arguments are the broadcast id, the leaving guest broadcast and the joining guest
            // broadcast.
            guestRepository.replaceGuestBroadcast(
                replaceAction.newGuest.broadcast.objectId,
                activeGuestBroadcastId,
                newGuestBroadcastId
            )
                .subscribeOn(Schedulers.io())
                .map { GuestActionResult(userName) }
                .onErrorReturn { GuestActionResult(userName, it) }
        }

    /**
     * The follow-up calls acceptMultiGuest and emitActiveGuestSelected both read the guest picked
     * in selectGuest.
     */
    val addGuestConfirmAction: Observable<GuestSelectedAction.AddGuestConfirmAction> = selectedGuestAction
        .ofType(GuestSelectedAction.AddGuestConfirmAction::class.java)

    /**
     * Results of both accepts and replaces, for one message stream.
     */
    val guestActionResult: Observable<GuestActionResult> = Observable.merge(acceptGuestAction, replaceGuest)

    /**
     * Emits once, on the first guest event the broadcaster sees while any pending request is
     * tracked, and then completes.
     */
    val showFirstGuestRequestTooltip: Observable<Unit> = isGuestStreamingEnabled
        .switchMapIfTrue { guestEvents.map { isBroadcaster && pendingRequestTimestamps.isNotEmpty() } }
        .filter { it }
        .map { Unit }
        .firstElement()
        .toObservable()

    /**
     * The broadcast's stored display merged with local changes; replay(1) gives
     * updatedGuestDisplay and the mode stream the latest value.
     */
    private val guestDisplay: Observable<GuestDisplay> = broadcastIdObservable
        .switchMap { Observable.merge(updatedGuestDisplay, metadataRepository.getGuestDisplay(it)) }
        .distinctUntilChanged()
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * Fed by changeGuestDisplay.
     */
    private val guestDisplayChangedSubject = PublishSubject.create<GuestDisplay>()

    // Shows the new display at once and falls back to the previous one if saving it fails
    private val updatedGuestDisplay: Observable<GuestDisplay> = guestDisplayChangedSubject
        .hide()
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .flatMap { newGuestDisplay ->
            guestDisplay.take(1)
                .flatMap { previousGuestDisplay ->
                    Observable.concat(
                        Observable.just(newGuestDisplay),
                        broadcastIdObservable
                            .flatMap { metadataRepository.updateGuestDisplay(it, newGuestDisplay).toObservable<GuestDisplay>() }
                            .onErrorReturn {
                                // The failure notice is sent before the previous display is
                                // restored.
                                guestDisplayChangeFailedSubject.onNext(Unit)
                                // Emitting the previous display undoes the optimistic change in
                                // guestDisplay.
                                previousGuestDisplay
                            }
                    )
                }
                .subscribeOn(Schedulers.io())
        }

    /**
     * Signals a failed display update.
     */
    private val guestDisplayChangeFailedSubject = PublishSubject.create<Unit>()

    /**
     * Each failure notice arrives two seconds after the failure.
     */
    val guestDisplayChangeFailed: Observable<Unit> = guestDisplayChangeFailedSubject
        .hide()
        .delay(2L, TimeUnit.SECONDS)
        .observeOn(Schedulers.io())

    /**
     * SingleGuest mode applies only when there is exactly one slot (a placeholder counts) and
     * multi-guest is disabled. Example: one guest with multi-guest off gives SingleGuest, and two
     * slots give Default.
     */
    private val _guestBroadcastMode: Observable<BroadcastMode> = Observable.combineLatest(
        activeGuestStatuses,
        guestDisplay,
        multiGuestConfig,
        Function3<List<GuestContentStatus>, GuestDisplay, MultiGuestConfig, BroadcastMode> { statuses, display, config ->
            if (statuses.size == 1 && !config.enabled) {
                // The display chooses the single-guest layout.
                BroadcastMode.SingleGuest(display)
            } else {
                // Any other slot count, or multi-guest on, uses the default layout.
                BroadcastMode.Default
            }
        }
    )

    /**
     * The last mode that passed through guestBroadcastMode; it only updates while that stream has
     * subscribers.
     */
    var currentBroadcastMode: BroadcastMode = BroadcastMode.Default
        private set

    /**
     * startWith gives subscribers the current mode at once, and distinctUntilChanged drops it
     * again if the first computed mode is the same.
     */
    val guestBroadcastMode: Observable<BroadcastMode> = _guestBroadcastMode
        .startWith(currentBroadcastMode)
        .distinctUntilChanged()
        .doOnNext {
            // Debug log on each mode change.
            if (loggingEnabled) Log.i(TAG, "broadcast mode changed $it")
            // Stores the mode for synchronous readers.
            currentBroadcastMode = it
        }
        .replay(1)
        .refCount()

    /**
     * Uses the single-guest mute flag in SingleGuest mode and the multi-guest flag otherwise.
     */
    val isGuestMuteEnabled: Observable<Boolean> = Observable.combineLatest(
        multiGuestConfig.map { it.muteGuest.streamerEnabled },
        guestConfig.map { it.muteGuest.streamerEnabled },
        guestBroadcastMode,
        Function3<Boolean, Boolean, BroadcastMode, Boolean> { multiGuestMuteEnabled, guestMuteEnabled, mode ->
            if (mode is BroadcastMode.SingleGuest) guestMuteEnabled else multiGuestMuteEnabled
        }
    )
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    /**
     * Viewer gift icon flag from the multi-guest config.
     */
    val guestViewerIconEnabled: Observable<Boolean> = liveConfig
        .map { it.multiGuestConfig.viewerGiftIconEnabled }

    /**
     * The badge shows unless the VIP UI is disabled.
     */
    val guestViewerVipBadgeEnabled: Observable<Boolean> = liveConfig
        .map { !it.vipConfig.uiDisabled }

    /**
     * Updates whose viewer data is not loaded are dropped; the rest become Broadcasting statuses
     * for the UI.
     */
    val activeGuestDataUpdated: Observable<GuestContentStatus.Broadcasting> = activeGuestUpdatedSubject
        .filter { it.videoViewer.isDataAvailable }
        .map { GuestContentStatus.Broadcasting(it.parseStreamClientId(), it, it.isCurrentUser()) }

    /**
     * Location display flag, passed through from config.
     */
    val showLocation: Observable<Boolean> = liveConfig
        .map { it.isLocationDisplayEnabled }

    /**
     * While mute controls are enabled, each guest update yields its uid and mute state. The
     * snapshot is read once, at the moment mute becomes disabled.
     */
    val guestMuteUpdated: Observable<Pair<Int, Boolean>> = isGuestMuteEnabled
        .switchMap { enabled ->
            if (enabled) {
                // The mute pairs come straight from guest updates.
                activeGuestUpdatedSubject.map { it.parseStreamClientId() to it.isMuted }
            } else {
                // With mute controls disabled a muted single guest gets unmuted
                val list = activeGuestList.get()
                // Only a lone guest is considered.
                val guest = if (list.size == 1) list.firstOrNull()?.getActiveGuest() else null
                // Only a guest who is currently muted needs the reset.
                if (guest != null && guest.isMuted) {
                    // Only the broadcaster sends the unmute to the server; a viewer just emits the
                    // local unmuted pair.
                    if (isBroadcaster) {
                        // toggleMute sends the inverse of the current state, which here means
                        // unmute.
                        toggleMute(guest)
                    }
                    // Reports the guest as unmuted.
                    Observable.just(guest.parseStreamClientId() to false)
                } else {
                    // Nothing to report when there is no lone muted guest.
                    Observable.empty()
                }
            }
        }
        .doOnNext { (guestUid, isMuted) ->
            if (loggingEnabled) Log.i(TAG, "guestMuteUpdated: guestUid = $guestUid isMuted = $isMuted")
        }
        .share()

    /**
     * Keeps only updates for the current user's own slot, so a guest learns their own mute state.
     */
    val guestBroadcasterMuteUpdated: Observable<Boolean> = guestMuteUpdated
        .filter { (guestUid, _) ->
            val guest = getViewerGuestBroadcast()
            // A missing own slot or a different uid drops the update.
            guest != null && guest.parseStreamClientId() == guestUid
        }
        .map { (_, isMuted) -> isMuted }
        .doOnNext { if (loggingEnabled) Log.i(TAG, "guestBroadcasterMuteUpdated: isMuted = $it") }

    /**
     * Fed by onGuestSelected.
     */
    private val guestSelectedSubject = PublishSubject.create<Int>()
    /**
     * Fed by selectFirstGuest, which bypasses the layout check.
     */
    private val firstGuestSelectedSubject = PublishSubject.create<Int>()

    /**
     * Outside the large single-guest layout, guest taps open guest details. never() leaves the
     * inner stream open without completing while taps are routed elsewhere.
     */
    private val guestSelectedInNonLargeLayout: Observable<Int> = guestBroadcastMode
        .switchMap {
            // In the large layout taps are ignored here.
            if (it is BroadcastMode.SingleGuest && it.isLargeDisplay) Observable.never() else guestSelectedSubject
        }

    /**
     * In the large single-guest layout a guest tap counts as an outside click instead.
     */
    private val guestSelectedInLargeLayout: Observable<Int> = guestBroadcastMode
        .switchMap {
            // Taps pass through only in the large layout.
            if (it is BroadcastMode.SingleGuest && it.isLargeDisplay) guestSelectedSubject else Observable.never()
        }

    /**
     * Uids without loaded viewer data are dropped.
     */
    val nonLargeLayoutGuestDetails: Observable<SnsUserDetails> = Observable
        .merge(guestSelectedInNonLargeLayout, firstGuestSelectedSubject)
        .flatMap { uid -> getGuestUserDetails(uid)?.let { Observable.just(it) } ?: Observable.empty<SnsUserDetails>() }

    /**
     * Fed by selectGuestGift and selectGiftGuestUid.
     */
    private val guestGiftSelected = PublishSubject.create<Int>()

    /**
     * A newer gift pick replaces the pending one, and uids without loaded data are dropped.
     */
    val guestGiftDetails: Observable<SnsUserDetails> = guestGiftSelected
        .switchMap { uid -> getGuestUserDetails(uid)?.let { Observable.just(it) } ?: Observable.empty<SnsUserDetails>() }

    /**
     * Fed by onOutsideGuestClicked.
     */
    private val onOutsideGuestClickedSubject = PublishSubject.create<Unit>()

    /**
     * Outside clicks and taps in the large layout lead to the same outcome.
     */
    val onGuestOutsideSelected: Observable<Unit> = onOutsideGuestClickedSubject
        .mergeWith(guestSelectedInLargeLayout.map { Unit })

    /**
     * Receives "active", "pending" or "active_and_pending".
     */
    private val removeGuestsSubject = PublishSubject.create<String>()

    /**
     * The status string is emitted back only when the repository reports true. A newer removal
     * replaces an earlier one, and every later broadcast id runs the removal again.
     */
    val removeGuestsResult: Observable<Result<String>> = removeGuestsSubject
        .observeOn(Schedulers.io())
        .switchMap { status ->
            broadcastIdObservable
                .flatMapSingle {
                    // "active_and_pending" is sent as null, which asks the repository to remove
                    // guests of every status.
                    guestRepository.removeAllGuests(it, if (status == "active_and_pending") null else status)
                }
                .filter { it }
                .map { status }
        }
        .toResult()

    /**
     * Combines the mode and multi-guest config inside the use case.
     */
    val isAudioVolumeIndicationEnabled: Observable<Boolean> =
        guestAudioVolumeIndicationUseCase.isAudioVolumeIndicationEnabled(guestBroadcastMode, multiGuestConfig)

    /**
     * Volume per stream uid, as produced by the use case.
     */
    val guestSpeakerVolumes: Observable<Map<Int, Float>> = guestAudioVolumeIndicationUseCase.volumeUpdates

    /**
     * Uid of the dominant speaker, as produced by the use case.
     */
    val activeSpeakerUid: Observable<Int> = guestAudioVolumeIndicationUseCase.dominantSpeakerUpdates

    /**
     * Terminates the viewer's pending request on the server and shows the viewer as inactive; it
     * does nothing when no request is pending. pendingRequest itself stays set until the next own
     * event clears it. The stored rejoin flag lets the next join resend the request, and
     * JvmOverloads gives Java callers a no-argument form.
     */
    @JvmOverloads
    fun terminatePendingRequest(rejoinRequestNeeded: Boolean = false) {
        // Without a pending request there is nothing to terminate.
        pendingRequest?.let {
            if (loggingEnabled) {
                // Debug log of the request being terminated.
                Log.d(TAG, "Terminate pending request: objectId=${it.objectId}, rejoinRequestNeeded=$rejoinRequestNeeded")
            }
            // Stored for rejoinAsGuestIfNeeded.
            this.rejoinRequestNeeded = rejoinRequestNeeded
            // Fire-and-forget termination on the io scheduler.
            terminateGuestBroadcast(it.objectId)
            // The UI switches to inactive without waiting for the server.
            broadcastState.onNext(GuestBroadcastState.VIEWER_INACTIVE)
        }
    }

    /**
     * Used after a battle: a pending request marked by markRejoinAfterBattle is terminated with a
     * rejoin.
     */
    fun rejoinIfNeeded() {
        // Nothing to do unless markRejoinAfterBattle was called with a request pending.
        if (rejoinAfterBattle) {
            // Reset first so that the rejoin happens only once.
            rejoinAfterBattle = false
            // true makes the next join resend the request.
            terminatePendingRequest(true)
        }
    }

    // Mutes all guests while any of them is unmuted, otherwise unmutes all of them
    fun updateGuestMuteStatus() {
        // A snapshot read once, so every decision below uses the same list.
        val guests = activeGuestList.get()
        // No slots means nothing to mute.
        if (guests.isEmpty()) return

        // True when any guest is unmuted. Example: muted A and unmuted B give muteAll true and one
        // update {B: true}; if both are muted, muteAll is false and both are unmuted.
        val muteAll = guests.firstOrNull {
            // Empty placeholders have no guest and are ignored.
            val guest = it.getActiveGuest()
            guest != null && !guest.isMuted
        } != null
        // Only guests whose state actually changes are sent, and guests with uid -1 are skipped.
        val muteUpdates = guests
            .mapNotNull { it.getActiveGuest() }
            .filter { it.parseStreamClientId() != -1 && it.isMuted != muteAll }
            .associateBy({ it.objectId }, { muteAll })
        // No change is needed when every guest is already in the target state.
        if (muteUpdates.isEmpty()) return

        // Requires subscribeToBroadcast to have set broadcastId; errors go to the default
        // consumer.
        guestRepository.updateMuteGuestStatus(broadcastId!!, muteUpdates)
            .subscribeOn(Schedulers.io())
            .subscribe(DefaultErrorConsumer.create())
    }

    /**
     * Unknown uids and placeholder slots are ignored.
     */
    fun toggleGuestMute(guestUid: Int) {
        findGuestByUid(guestUid)?.getActiveGuest()?.let { toggleMute(it) }
    }

    /**
     * Sends the inverse of the guest's current mute flag for the guest's own broadcast and tracks
     * the tap.
     */
    fun toggleMute(guestData: SnsVideoGuestBroadcast) {
        guestRepository.updateMuteGuestStatus(
            guestData.broadcast.objectId,
            mapOf(guestData.objectId to !guestData.isMuted)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(DefaultErrorConsumer.create())
        // Tracked with the state before the toggle; trackMuteTapped turns it into the resulting
        // state.
        trackMuteTapped(guestData.isMuted)
    }

    /**
     * The "state" value names the state after the tap: a guest who was muted is tracked as
     * "Unmuted".
     */
    private fun trackMuteTapped(isMuted: Boolean) {
        // Sends MUTE_TAPPED with a Bundle of source, state and userType.
        snsTracker.track(TrackingEvent.MUTE_TAPPED, Bundle().apply {
            putString("source", "Guest Mode")
            putString("state", if (isMuted) "Unmuted" else "Muted")
            putString("userType", "Guest")
        })
    }

    /**
     * Pushes a fresh broadcaster request state computed from the current timestamps.
     */
    fun refreshGuestBroadcastState() {
        broadcastState.onNext(computeBroadcastState())
    }

    /**
     * Drops events of UNKNOWN type or without a status, so the !! on the payload in guestEvents
     * cannot fail.
     */
    private fun isValidGuestEvent(event: ChatEvent<SnsVideoGuestBroadcast>): Boolean {
        // Both the type and the payload's status must be present.
        val isValid = event.type != ChatEvent.EventType.UNKNOWN && event.`object`?.status != null
        if (!isValid && loggingEnabled) {
            // Debug log for each dropped event.
            Log.e(TAG, "Guest event filtered out: event type=${event.type}, status=${event.`object`?.status}")
        }
        return isValid
    }

    /**
     * Makes viewerAndRequestState emit the current pair.
     */
    fun requestViewerRefresh() {
        viewerRefreshSubject.onNext(Unit)
    }

    /**
     * First slot in position order; when that slot is an Empty placeholder this returns null even
     * if later slots hold guests.
     */
    private fun findFirstActiveGuest(): SnsVideoGuestBroadcast? =
        activeGuestList.get().firstOrNull()?.getActiveGuest()

    /**
     * The uid is routed by guestBroadcastMode to details or to an outside click.
     */
    fun onGuestSelected(streamUid: Int) {
        guestSelectedSubject.onNext(streamUid)
    }

    /**
     * Applied optimistically by updatedGuestDisplay and saved to the server.
     */
    fun changeGuestDisplay(display: GuestDisplay) {
        guestDisplayChangedSubject.onNext(display)
    }

    /**
     * Ends each guest slot locally, from the last position to the first, without contacting the
     * server.
     */
    fun clearAllGuestsUi() {
        if (loggingEnabled) Log.i(TAG, "Clear all guests UI")
        // asReversed so higher positions end before lower ones.
        activeGuestList.get()
            .asReversed()
            .mapNotNull { it.getActiveGuest() }
            .map { guestBroadcastEndedSubject.onNext(it) }
    }

    /**
     * The broadcaster is never a guest, and a null guest never matches.
     */
    private fun SnsVideoGuestBroadcast?.isCurrentUser(): Boolean =
        this != null && !isBroadcaster && viewerObjectId == videoViewer.objectId

    /**
     * Local only: no server call is made, unlike terminatePendingRequest.
     */
    fun clearPendingRequest() {
        if (pendingRequest != null) {
            if (loggingEnabled) Log.d(TAG, "Clear current pending request")
            pendingRequest = null
            broadcastState.onNext(GuestBroadcastState.VIEWER_INACTIVE)
        }
    }

    /**
     * True when any slot, placeholders included, has this uid.
     */
    private fun hasActiveGuest(streamUid: Int): Boolean = findGuestByUid(streamUid) != null

    /**
     * Keeps only "active" guests in position order and creates them straight as Broadcasting, with
     * no Loading step.
     */
    private fun convertToGuestContentStatusList(receivedGuestList: List<SnsVideoGuestBroadcast>): List<GuestContentStatus> =
        receivedGuestList
            .sortedBy { it.position }
            .filter { it.status == "active" }
            .map { GuestContentStatus.Broadcasting(it.parseStreamClientId(), it, it.isCurrentUser()) }

    /**
     * True when the current user holds a guest slot.
     */
    fun isCurrentGuest(): Boolean = getViewerGuestBroadcast() != null

    /**
     * Turns the end of a guest into a status for its slot. Normally the slot is found by uid; for
     * a replacement whose position falls inside the list, the event's position is used. A Loading
     * slot yields an Empty status, which activeGuestStatuses treats as removal. A Broadcasting
     * slot yields ActiveBroadcastEnded carrying the replace flag. Empty and ended slots yield
     * nothing.
     */
    private fun broadcastGuestEndedEvent(
        receivedGuest: SnsVideoGuestBroadcast,
        isReplaceEvent: Boolean = false
    ): Observable<GuestContentStatus> {
        // Snapshot read once for the lookup below.
        val guests = activeGuestList.get()
        // A replace position at or past the end of the list cannot be trusted, so the uid lookup
        // is used then too.
        val guestPosition = if (!isReplaceEvent || receivedGuest.position >= guests.size) {
            // -1 when no slot has this uid.
            guests.indexOfFirst { it.getStreamUid() == receivedGuest.parseStreamClientId() }
        } else {
            // For replacements the event's position names the slot being taken over.
            receivedGuest.position
        }

        // No matching slot means nothing to end.
        if (guestPosition == -1) return Observable.empty()

        // The status kind of the slot decides what the end looks like.
        val newStatus: GuestContentStatus? = when (val status = guests[guestPosition]) {
            is GuestContentStatus.Loading -> GuestContentStatus.Empty(guestPosition, status.getStreamUid())
            is GuestContentStatus.Broadcasting -> GuestContentStatus.ActiveBroadcastEnded(
                status.streamUid,
                status.isCurrentUser,
                guestPosition,
                isReplaceEvent
            )
            else -> null
        }
        // Zero or one status is emitted.
        return if (newStatus == null) Observable.empty() else Observable.just(newStatus)
    }

    /**
     * The current user's own guest data, or null when they hold no slot.
     */
    private fun getViewerGuestBroadcast(): SnsVideoGuestBroadcast? =
        activeGuestList.get().firstOrNull { it.getActiveGuest().isCurrentUser() }?.getActiveGuest()

    /**
     * True only when the uid belongs to a Broadcasting or ActiveBroadcastEnded slot; Loading and
     * Empty slots give false.
     */
    fun isActiveBroadcastUid(uid: Int): Boolean {
        // Slot lookup by uid, placeholders included.
        val status = findGuestByUid(uid)
        // The uid is compared again with the streamUid stored in the slot.
        return status != null && uid == when (status) {
            is GuestContentStatus.Broadcasting -> status.streamUid
            is GuestContentStatus.ActiveBroadcastEnded -> status.streamUid
            else -> -1
        }
    }

    /**
     * Triggers fetchedActiveGuestStatuses.
     */
    fun fetchActiveGuestBroadcasts() {
        // Debug log for each fetch request.
        if (loggingEnabled) Log.i(TAG, "Fetch active guest broadcasts")
        // An in-flight fetch is replaced by this one.
        fetchActiveGuestsSubject.onNext(Unit)
    }

    /**
     * Accepts the last picked guest without asking for a replacement.
     */
    fun acceptMultiGuest() {
        acceptMultiGuestSubject.onNext(Unit)
    }

    /**
     * Uses the event as it is when both viewer and user details are loaded. Otherwise it refetches
     * the active list and picks the entry with the same objectId. If the entry is missing or the
     * call fails it falls back to the event itself, so this stream does not fail.
     */
    private fun fetchGuestUserDataIfNeeded(guestBroadcast: SnsVideoGuestBroadcast): Observable<SnsVideoGuestBroadcast> {
        // Both the viewer data and the user details must be loaded.
        return if (guestBroadcast.videoViewer.isDataAvailable && guestBroadcast.videoViewer.userDetails.isDataAvailable) {
            // No fetch is needed.
            Observable.just(guestBroadcast)
        } else {
            // Debug log before the refetch.
            if (loggingEnabled) Log.i(TAG, "Fetch guest broadcaster data.")
            // Refetches the whole active list for the event's broadcast.
            guestRepository.getActiveGuestBroadcasts(guestBroadcast.broadcast.objectId)
                .toObservable()
                .observeOn(Schedulers.io())
                .flatMap { guests ->
                    Observable.just(guests.firstOrNull { it.objectId == guestBroadcast.objectId } ?: guestBroadcast)
                }
                .onErrorResumeNext(Function<Throwable, ObservableSource<SnsVideoGuestBroadcast>> {
                    // Debug log of the failed lookup.
                    if (loggingEnabled) {
                        // Logs the uid and the error.
                        Log.w(TAG, "Unable to fetch current guest: guestUid = ${guestBroadcast.parseStreamClientId()}", it)
                    }
                    // Falls back to the event's own data.
                    Observable.just(guestBroadcast)
                })
        }
    }

    /**
     * Starts the accept or confirmation flow for this request.
     */
    fun selectGuest(guestBroadcast: SnsVideoGuestBroadcast) {
        selectedGuestSubject.onNext(guestBroadcast)
    }

    /**
     * Rebuilds the pending-request state from the server.
     */
    fun fetchGuestIconState() {
        // Debug log for the refresh.
        if (loggingEnabled) Log.i(TAG, "Fetch guest icon state after reconnection")
        // Triggers guestIconStateUi.
        fetchGuestIconStateSubject.onNext(Unit)
    }

    /**
     * Promotes the slot with this uid from Loading to Broadcasting.
     */
    fun startGuestBroadcast(uid: Int) {
        startGuestBroadcastSubject.onNext(uid)
    }

    /**
     * Triggers pendingGuestBroadcasts.
     */
    fun loadGuestRequests() {
        guestRequestsSubject.onNext(Unit)
    }

    /**
     * Volume info is handed to the use case, which produces guestSpeakerVolumes and
     * activeSpeakerUid.
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        guestAudioVolumeIndicationUseCase.dispatchVolumeInfo(speakers, totalVolume)
    }

    /**
     * Fetches details for each guest concurrently. The result is only awaited, since
     * pendingGuestBroadcasts emits the original list, so the order of the returned details does
     * not matter.
     */
    private fun fetchUserDetailsIfNeeded(guests: List<SnsVideoGuestBroadcast>): Single<List<SnsUserDetails>> =
        Observable.fromIterable(guests)
            .flatMapSingle { it.videoViewer.userDetails.fetchIfNeeded() }
            .toList()

    /**
     * Terminates a pending request with a rejoin and ends the user's own guest slot on the server.
     * The snapshot is then cleared locally without emitting statuses, so streams only catch up on
     * the next event or fetch.
     */
    fun onBackgrounding() {
        // Debug log for backgrounding.
        if (loggingEnabled) Log.i(TAG, "onBackgrounding")
        // true makes the next join resend the request.
        terminatePendingRequest(true)
        // Only a user who holds a slot has a guest broadcast to end.
        if (isCurrentGuest()) {
            // Ends the user's own guest broadcast on the server.
            terminateCurrentGuest()
        }
        // Cleared after the lookups above, which need the old snapshot.
        activeGuestList.set(emptyList())
    }

    /**
     * Matches any slot, placeholders and ended slots included.
     */
    private fun findGuestByUid(uid: Int): GuestContentStatus? =
        activeGuestList.get().firstOrNull { uid == it.getStreamUid() }

    /**
     * Triggers guestGiftDetails for this uid.
     */
    fun selectGuestGift(guestUid: Int) {
        guestGiftSelected.onNext(guestUid)
    }

    /**
     * Feeds broadcastAndViewerIds.
     */
    fun subscribeToGuestViewer(guestViewerObjectId: String) {
        guestViewerObjectIdSubject.onNext(guestViewerObjectId)
    }

    /**
     * Does nothing when the first slot is empty or missing.
     */
    fun selectFirstGuest() {
        findFirstActiveGuest()?.let { firstGuestSelectedSubject.onNext(it.parseStreamClientId()) }
    }

    /**
     * Triggers onGuestOutsideSelected.
     */
    fun onOutsideGuestClicked() {
        onOutsideGuestClickedSubject.onNext(Unit)
    }

    /**
     * Null when the uid has no guest slot or the viewer data is not loaded yet.
     */
    private fun getGuestUserDetails(streamUid: Int): SnsUserDetails? =
        findGuestByUid(streamUid)
            ?.getActiveGuest()
            ?.videoViewer
            ?.takeIf { it.isDataAvailable }
            ?.userDetails

    /**
     * Stores the uid for guestFirstNames and removeSelectedGuest.
     */
    fun onRemoveGuestClicked(streamUid: Int) {
        removeGuestClickedSubject.onNext(streamUid)
    }

    /**
     * A null id matches the first guest whose tmgUserId is also null.
     */
    fun findGuestUserDetails(tmgUserId: String?): SnsUserDetails? =
        activeGuestList.get()
            .mapNotNull { it.getActiveGuest()?.videoViewer?.userDetails }
            .firstOrNull { tmgUserId == it.tmgUserId }

    /**
     * Terminates the guest whose remove button was clicked last.
     */
    fun removeSelectedGuest() {
        terminateActiveGuest(removeGuestClickedSubject.blockingFirst(-1))
    }

    /**
     * -1 means replace the first active guest.
     */
    fun emitActiveGuestSelected(activeGuestUid: Int = -1) {
        replaceGuestSubject.onNext(activeGuestUid)
    }

    /**
     * Resends the request only if rejoinRequestNeeded is set.
     */
    fun rejoinAsGuest(uid: Int) {
        rejoinAsGuestIfNeeded(uid)
    }

    /**
     * Does nothing when there is no first guest.
     */
    fun selectGiftGuestUid() {
        findFirstActiveGuest()?.let { guestGiftSelected.onNext(it.parseStreamClientId()) }
    }

    /**
     * The order matters: the viewer id must be set before subscribeToBroadcast, which only emits
     * for viewers once it is known, and before guestEvents requires it. The fetch then fills slots
     * that were already active before the join.
     */
    fun loadGuestsOnJoin(broadcastId: String, uid: Int, viewerObjectId: String) {
        // Debug log of the viewer id being set.
        if (loggingEnabled) Log.i(TAG, "Load guests on join broadcast. Set video viewer objectId = $viewerObjectId")
        // Stored for isCurrentUser and for the realtime subscription.
        this.viewerObjectId = viewerObjectId
        // Starts the realtime guest events for this broadcast.
        subscribeToBroadcast(broadcastId)
        // Loads the guests who were already active.
        fetchActiveGuestBroadcasts()
        // Resends a request terminated with a rejoin flag.
        rejoinAsGuestIfNeeded(uid)
    }

    /**
     * Stops the heartbeat loop and tracks the end.
     */
    fun notifyBroadcastEnded() {
        // false disposes the running heartbeat.
        heartbeatNeededSubject.onNext(false)
        // Tracks the end of the guest broadcast.
        broadcastTracker.onGuestBroadcastEnded()
    }

    /**
     * Starts heartbeats and marks the viewer active; the pending request is consumed.
     */
    fun onViewerGuestActivated() {
        // true starts the heartbeat loop.
        heartbeatNeededSubject.onNext(true)
        // The request is now an active guest broadcast.
        pendingRequest = null
        // Shows the viewer as active.
        broadcastState.onNext(GuestBroadcastState.VIEWER_ACTIVE)
    }

    /**
     * Triggers alternativeBroadcastEnded, which also terminates the guest on the server.
     */
    fun onAlternativeBroadcastEnded(uid: Int) {
        alternativeBroadcastEndedSubject.onNext(uid)
    }

    /**
     * The broadcaster removes every guest, and a viewer who is a guest stops heartbeats; other
     * viewers do nothing.
     */
    fun onBroadcastEnded() {
        // The broadcaster clears every guest and request.
        if (isBroadcaster) {
            removeAllGuests()
        } else if (isCurrentGuest()) {
            notifyBroadcastEnded()
        }
    }

    /**
     * Removes active guests only; pending requests stay.
     */
    fun removeActiveGuests() {
        // Debug log for the removal.
        if (loggingEnabled) Log.i(TAG, "Remove all active guests")
        // Goes through removeGuestsResult.
        removeGuestsSubject.onNext("active")
    }

    /**
     * Removes active and pending guests and resets the request indicator at once.
     */
    fun removeAllGuests() {
        // Debug log for the removal.
        if (loggingEnabled) Log.i(TAG, "Remove all guests")
        // Sent to the repository as null.
        removeGuestsSubject.onNext("active_and_pending")
        // The indicator resets without waiting for the server.
        broadcastState.onNext(GuestBroadcastState.BROADCASTER_NONE)
    }

    /**
     * Removes pending requests only and resets the request indicator.
     */
    fun removePendingGuests() {
        // Debug log for the removal.
        if (loggingEnabled) Log.i(TAG, "Remove all pending guests")
        // Goes through removeGuestsResult.
        removeGuestsSubject.onNext("pending")
        // The indicator resets without waiting for the server.
        broadcastState.onNext(GuestBroadcastState.BROADCASTER_NONE)
    }

    /**
     * Triggers guestBroadcastRequest for this stream uid.
     */
    fun requestGuestBroadcast(uid: Int) {
        // Debug log of the requested uid.
        if (loggingEnabled) Log.d(TAG, "Send guest request. uid=$uid")
        // Goes through guestBroadcastRequest.
        guestBroadcastRequestSubject.onNext(uid)
    }

    /**
     * The broadcastId field is set even when no emission happens, so heartbeats and requests can
     * already use it.
     */
    fun subscribeToBroadcast(broadcastId: String) {
        // Stored before the check so that id-based calls work for viewers without an id too.
        this.broadcastId = broadcastId
        // Viewers without a viewer id are held back so that guestEvents does not fail its
        // requireNotNull.
        if (isBroadcaster || viewerObjectId != null) {
            // Debug log of the subscribed broadcast.
            if (loggingEnabled) Log.i(TAG, "Guest subscribed to Live Queue broadcastId=$broadcastId")
            // Starts or switches the realtime subscription.
            broadcastIdSubject.onNext(broadcastId.toOption())
        }
    }

    /**
     * Sends the request at most once per flag set.
     */
    private fun rejoinAsGuestIfNeeded(uid: Int) {
        // Set by terminatePendingRequest(true).
        if (rejoinRequestNeeded) {
            // Debug log for the rejoin.
            if (loggingEnabled) Log.d(TAG, "Rejoin as guest")
            // Resends the request with the given uid.
            requestGuestBroadcast(uid)
            // Reset so that a later join does not request again.
            rejoinRequestNeeded = false
        }
    }

    /**
     * Only a viewer with a pending request is marked for rejoin.
     */
    fun markRejoinAfterBattle() {
        // Without a pending request there is nothing to rejoin.
        if (pendingRequest != null) {
            // Debug log for the mark.
            if (loggingEnabled) Log.d(TAG, "Guest should make rejoin after Battle ends")
            // Read by rejoinIfNeeded.
            rejoinAfterBattle = true
        }
    }

    /**
     * None stops the realtime subscription. Only the broadcaster's snapshot is cleared; a viewer
     * keeps theirs.
     */
    fun unsubscribe() {
        // Verbose log for the unsubscribe.
        if (loggingEnabled) Log.v(TAG, "unsubscribe")
        // guestEvents switches to an empty stream.
        broadcastIdSubject.onNext(Option.empty())
        // Stops id-based calls from using the old broadcast.
        broadcastId = null
        // Only the broadcaster's slots are discarded here.
        if (isBroadcaster) {
            // Cleared without emitting statuses.
            activeGuestList.set(emptyList())
        }
    }

    /**
     * Terminates the guest in the slot with this uid; placeholders and unknown uids are ignored.
     */
    fun terminateActiveGuest(guestUid: Int) {
        // Null for unknown uids and placeholder slots.
        val activeGuest = findGuestByUid(guestUid)?.getActiveGuest()

        // Nothing to terminate.
        if (activeGuest == null) {
            // Debug log of the unknown uid.
            if (loggingEnabled) Log.d(TAG, "Terminate active guest. Active guest not exist with guestUid = $guestUid")
            // Exits without a server call.
            return
        }

        // Debug log of the uid being terminated.
        if (loggingEnabled) Log.d(TAG, "Terminate active guest. guestUid = $guestUid")
        // Terminated by its guest broadcast objectId.
        terminateGuestBroadcast(activeGuest.objectId)
    }

    /**
     * Same as terminateActiveGuest, but the guest is found by video viewer objectId.
     */
    fun terminateGuestByViewer(videoViewerObjectId: String) {
        // Matches only slots with guest data.
        val activeGuest = activeGuestList.get()
            .mapNotNull { it.getActiveGuest() }
            .firstOrNull { it.videoViewer.objectId == videoViewerObjectId }

        // Nothing to terminate.
        if (activeGuest == null) {
            if (loggingEnabled) {
                // Debug log of the unknown viewer id.
                Log.d(TAG, "Terminate active guest. Active guest not exist with videoViewerObjectId = $videoViewerObjectId")
            }
            // Exits without a server call.
            return
        }

        // Debug log of the guest broadcast being terminated.
        if (loggingEnabled) Log.d(TAG, "Terminate active guest. guestBroadcastId = ${activeGuest.objectId}")
        // Terminated by its guest broadcast objectId.
        terminateGuestBroadcast(activeGuest.objectId)
    }

    /**
     * Reports new requests when some pending request is newer than the baseline recorded at the
     * last load. An empty map gives 0, which is never above the non-negative baseline, so the
     * result is BROADCASTER_NONE.
     */
    private fun computeBroadcastState(): GuestBroadcastState {
        // Newest pending request time, or 0 when none is tracked.
        val lastRequestTimestamp = pendingRequestTimestamps.values.maxOfOrNull { it } ?: 0L
        // Strictly newer, so a request at the baseline time counts as seen.
        return if (lastRequestTimestamp > newRequestsTimestamp) {
            // At least one request arrived after the last load.
            GuestBroadcastState.BROADCASTER_NEW_REQUESTS
        } else {
            // Every tracked request was already seen.
            GuestBroadcastState.BROADCASTER_NONE
        }
    }

    /**
     * Fire-and-forget on the io scheduler; errors go to the default consumer and nothing waits for
     * the result.
     */
    private fun terminateGuestBroadcast(guestBroadcastId: String) {
        // Terminates by guest broadcast objectId.
        guestRepository.terminateGuestBroadcast(guestBroadcastId)
            .subscribeOn(Schedulers.io())
            .subscribe(DefaultErrorConsumer.create())
    }

    /**
     * Ends the current user's own guest broadcast, if they hold a slot.
     */
    fun terminateCurrentGuest() {
        // Null when the user holds no slot.
        getViewerGuestBroadcast()?.let {
            // Debug log of the broadcast being ended.
            if (loggingEnabled) Log.d(TAG, "Terminate current guest. objectId=${it.objectId}")
            // Fire-and-forget termination on the server.
            terminateGuestBroadcast(it.objectId)
        }
    }

    /**
     * guestName is used for the message; throwable is null on success.
     */
    data class GuestActionResult(
        val guestName: String?,
        val throwable: Throwable? = null
    )

    companion object {
        private const val TAG = "GuestViewModel"
    }
}
