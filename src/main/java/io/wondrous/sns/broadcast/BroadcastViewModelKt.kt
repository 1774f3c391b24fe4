/*
 * Tracks what a viewer watches in a broadcast and prepares the streamer surface config. A start
 * event either arrives through liveViewBroadcastEvents once subscribeToLiveViewBroadcasts has run,
 * or is built by onVideoChanged; both paths store it and call onLiveViewBroadcastReady, which
 * tracks it, derives an end event, tracks that as ongoing and starts a timer that re-tracks it.
 * clearLiveViewBroadcast tracks the end event once more as final and drops both events.
 */
package io.wondrous.sns.broadcast

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import cache.MemoryCache
import faceeffects.FaceEffects
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.config.FaceUnityConfig
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastEnd
import io.wondrous.sns.data.rx.filterValue
import io.wondrous.sns.repo.Cache
import io.wondrous.sns.tracking.TrackingEvent
import java.util.concurrent.TimeUnit
import tracking.Tracker

open class BroadcastViewModelKt(
    val configRepository: ConfigRepository,
    val snsProfileRepository: SnsProfileRepository,
    val appSpecifics: SnsAppSpecifics,
    val tracker: Tracker
) : ViewModel() {
    /**
     * Last start event stored by the subscription or by onVideoChanged; null before that and after
     * clearLiveViewBroadcast.
     */
    @JvmField
    var liveViewBroadcast: SnsEventLiveViewBroadcast? = null
    /**
     * Built from liveViewBroadcast in onLiveViewBroadcastReady; while it is null,
     * trackBroadcastEnd does nothing.
     */
    @JvmField
    var broadcastEndEvent: SnsEventLiveViewBroadcastEnd? = null
    /**
     * Taken from the last event handled by the subscription and kept across
     * clearLiveViewBroadcast, so events built by onVideoChanged reuse it.
     */
    @JvmField
    var correlationInfo: SnsEventLiveViewBroadcastBody.CorrelationInfo? = null
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val timerDisposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * A PublishSubject keeps no past events, so events pushed before subscribeToLiveViewBroadcasts
     * runs are never handled.
     */
    private val broadcastSubject: io.reactivex.subjects.PublishSubject<SnsEventLiveViewBroadcast> = io.reactivex.subjects.PublishSubject.create()
    val faceUnityConfigs: io.reactivex.Observable<FaceUnityConfig> = configRepository
        .getFaceUnityConfig()
        .A1(io.reactivex.schedulers.Schedulers.io())
        .b1(1)
        .q2()
    private val surfaceViewConfigCache: Cache<StreamerSurfaceViewConfig> = MemoryCache()

    /**
     * Same instance as disposables, not a copy, so clearing or disposing through either name
     * affects both; the same holds for the other aliases below.
     */
    @JvmField
    val compositeDisposable: io.reactivex.disposables.CompositeDisposable = disposables

    @JvmField
    val timerCompositeDisposable: io.reactivex.disposables.CompositeDisposable = timerDisposables

    @JvmField
    val configRepo: ConfigRepository = configRepository

    @JvmField
    val snsAppSpecifics: SnsAppSpecifics = appSpecifics

    @JvmField
    val liveViewBroadcastEvents: io.reactivex.subjects.PublishSubject<SnsEventLiveViewBroadcast> = broadcastSubject

    /**
     * Each call adds one more subscription, and every subscription handles each pushed event.
     */
    fun subscribeToLiveViewBroadcasts() {
        disposables.add(broadcastSubject
            .H1 { event ->
                snsProfileRepository.getCurrentProfile()
                    .A1(io.reactivex.schedulers.Schedulers.io())
                    .filterValue()
                    .g0()
                    .E { profile ->
                        val detailedSourceInfo = event.detailedSourceInfo?.copy(
                            gender = profile.gender.toString().toLowerCase()
                        )
                        // Only detailedSourceInfo is replaced, with the profile gender lowercased
                        // into it; an event without detailedSourceInfo keeps null there.
                        event.copy(
                            detailedSourceInfo = detailedSourceInfo
                        )
                    }
            }
            .v1 { event ->
                liveViewBroadcast = event
                correlationInfo = event.detailedSourceInfo?.correlationInfo
                onLiveViewBroadcastReady()
            })
    }

    /**
     * Returns true only when the config is enabled and FaceEffects is, or now becomes, initialized
     * with config.licenseKey; a failed init or any exception gives false. Logging happens only
     * while appSpecifics.isDebugging.
     */
    private fun initFaceUnity(context: Context, config: FaceUnityConfig): Boolean {
        if (config.enabled) {
            try {
                if (FaceEffects.isInitialized()) {
                    if (appSpecifics.isDebugging) {
                        Log.i("BroadcasterViewModel", "FaceUnity was already initialized")
                    }
                } else {
                    if (!FaceEffects.init(context, config.licenseKey)) {
                        if (appSpecifics.isDebugging) {
                            Log.i("BroadcasterViewModel", "FaceUnity unable to initialize")
                        }
                        return false
                    }
                    if (appSpecifics.isDebugging) {
                        Log.i("BroadcasterViewModel", "Initialized FaceUnity: $config")
                    }
                }
                return true
            } catch (exc: Exception) {
                if (appSpecifics.isDebugging) {
                    Log.e("BroadcasterViewModel", "Failed to initialize FaceUnity:", exc)
                }
                return false
            }
        } else {
            if (appSpecifics.isDebugging) {
                Log.v("BroadcasterViewModel", "FaceUnity is not enabled")
            }
            return false
        }
    }

    /**
     * Does nothing while liveViewBroadcast is null. The end event is created before
     * updateOngoingBroadcastEnd because trackBroadcastEnd skips a null end event, so each new
     * broadcast is tracked as started and at once as ongoing.
     */
    private fun onLiveViewBroadcastReady() {
        liveViewBroadcast?.let {
            broadcastEndEvent = createBroadcastEndEvent(it)
            tracker.track(
                TrackingEvent.LIVE_VIEW_BROADCAST_DETAILED,
                it.toBundle("broadcast_view_event_info")
            )
            updateOngoingBroadcastEnd()
            // Every call adds a timer subscription to timerDisposables next to the earlier ones.
            startEndTimer()
        }
    }

    private fun startEndTimer() {
        timerDisposables.add(io.reactivex.Observable.E0(10, TimeUnit.SECONDS)
            .P0(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .A1(io.reactivex.schedulers.Schedulers.computation())
            .v1 {
                updateOngoingBroadcastEnd()
            })
    }

    /**
     * The config gets the gestures version only if FaceUnity initialized; otherwise it is
     * default-constructed. Each computed config is put into surfaceViewConfigCache, whose
     * asMaybe() is read in the wrapper below.
     */
    fun getSurfaceViewConfig(context: Context): io.reactivex.Single<StreamerSurfaceViewConfig> {
        return faceUnityConfigs
            .g0()
            .E { config ->
                if (initFaceUnity(context, config)) {
                    StreamerSurfaceViewConfig(gesturesVersion = config.gesturesVersion)
                } else {
                    StreamerSurfaceViewConfig()
                }
            }
            .q { surfaceViewConfigCache.put(it) }
            .J(StreamerSurfaceViewConfig())
            .let {
                io.reactivex.Maybe
                    .d { surfaceViewConfigCache.asMaybe() }
                    .M(it)
            }
    }

    fun clearLiveViewBroadcast() {
        // Must run before the fields are cleared, since trackBroadcastEnd needs broadcastEndEvent;
        // it sends that event one last time with ongoing false.
        trackBroadcastEnd(isNotFinal = false)
        liveViewBroadcast = null
        broadcastEndEvent = null
    }

    /**
     * Sets ongoing from isNotFinal, tracks the bundle, then calls updateViewDuration, so the
     * tracked bundle is built before that update.
     */
    private fun trackBroadcastEnd(
        isNotFinal: Boolean = true
    ) {
        broadcastEndEvent?.let {
            it.ongoing = isNotFinal
            val bundle = it.toBundle("broadcast_view_event_info")
            tracker.track(TrackingEvent.LIVE_VIEW_BROADCAST_DETAILED_END, bundle)
            it.updateViewDuration()
        }
    }

    private fun updateOngoingBroadcastEnd() {
       trackBroadcastEnd()
    }

    private fun createBroadcastEndEvent(startEvent: SnsEventLiveViewBroadcast): SnsEventLiveViewBroadcastEnd {
        return SnsEventLiveViewBroadcastEnd(
            broadcastInfo = startEvent.broadcastInfo?.copy(),
            detailedSourceInfo = startEvent.detailedSourceInfo?.copy()
        )
    }

    fun onVideoChanged(
        @BroadcastSource source: String?,
        broadcastId: String?,
        videoChangeReason: String?
    ) {
        // Without a reason nothing changes: no event is built or tracked.
        if (videoChangeReason == null) return
        // Known reasons map to Derivative names, e.g. "_swipe" gives SWIPE.derivativeName; any
        // other reason keeps the current event's derivative, or null when there is no event.
        val derivativeToSet = videoChangeReason.let {
            when (it) {
                "_autonext" -> SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.AUTONEXT.derivativeName
                "_next" -> SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NEXT.derivativeName
                "_swipe" -> SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.SWIPE.derivativeName
                else -> liveViewBroadcast?.detailedSourceInfo?.derivative
            }
        }
        // Checked in order and the first substring hit wins: "nearby_new" and "nearbyMarquee" both
        // give "nearby"; a string containing none of them, or null, is kept as is.
        val sourceToSet = source.let {
            when {
                it?.contains("for_you") == true -> "for_you"
                it?.contains("trending") == true -> "trending"
                it?.contains("following") == true -> "following"
                it?.contains("nearby") == true -> "nearby"
                it?.contains("new") == true -> "new"
                else -> it
            }
        }
        // The new event carries only broadcastId, the normalized source, the derivative and the
        // stored correlationInfo.
        liveViewBroadcast = SnsEventLiveViewBroadcast(
            broadcastInfo = SnsEventLiveViewBroadcastBody.BroadcastInfo(broadcastId = broadcastId),
            detailedSourceInfo = SnsEventLiveViewBroadcastBody.DetailedSourceInfo(
                source = sourceToSet,
                derivative = derivativeToSet,
                correlationInfo = correlationInfo
            )
        )
        broadcastEndEvent = createBroadcastEndEvent(liveViewBroadcast!!)
        onLiveViewBroadcastReady()
    }

    companion object
}
