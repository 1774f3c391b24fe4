package com.meetme.broadcast.service

import com.faceunity.FuFaceInfo
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.data.tokens.ActiveChannelToken
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import com.meetme.broadcast.data.tokens.TokenType
import com.meetme.broadcast.event.ChannelRequestedEvent
import com.meetme.broadcast.event.FaceDetectionEvent
import com.meetme.broadcast.event.JoinChannelEvent
import com.meetme.broadcast.event.LeaveChannelEvent
import com.meetme.broadcast.event.LocalUserJoinedChannelEvent
import com.meetme.broadcast.event.StreamingEvent
import com.meetme.broadcast.event.TokenWillExpireEvent
import com.meetme.broadcast.event.VideoDecodedEvent
import com.meetme.broadcast.event.VideoEvents
import com.meetme.broadcast.event.VideoStateChangedEvent
import io.reactivex.functions.Action
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject
import support.BroadcastLog

fun JoinOptions.hasZeroUid(): Boolean = uid == 0

/**
 * Only whether a shared secret is present is carried into the event, never the secret itself.
 */
fun JoinOptions.toChannelRequestedEvent() =
    ChannelRequestedEvent(channel, uid, switchChannel, sharedSecret != null)

/**
 * Both the STOPPED state and the REMOTE_OFFLINE reason must match.
 */
val VideoStateChangedEvent.isRemoteOffline: Boolean
    get() = state == VideoStateChangedEvent.State.STOPPED && reason == VideoStateChangedEvent.Reason.REMOTE_OFFLINE

/**
 * Face bounds are truncated toward zero when converted, and the last field is always 0.
 */
internal fun FuFaceInfo.toFaceInfo() = FaceDetectionEvent.FaceInfo(
    x.toInt(),
    y.toInt(),
    width.toInt(),
    height.toInt(),
    percent,
    0
)

fun <T> Single<T>.firstOrErrorAfterSubscribe(afterSubscribe: (() -> Unit)?): Single<T> {
    return this
        .toMaybe()
        .mergeWith(Maybe.empty<T>().doOnComplete(afterSubscribe?.let { Action { it.invoke() } }))
        .firstOrError()
}

/**
 * Streaming state of a [BroadcastService]: which channel the local user is in, and requests to join or leave
 * channels that complete when the engine reports the matching event. It lives as long as the service, not an
 * Activity.
 */
class StreamingViewModel(
    private val service: BroadcastService,
    private val videoEvents: VideoEvents,
    private val debugging: Boolean
) {

    /** Channel requests made through this model, merged into [events] alongside the engine's own events. */
    private val requests = PublishProcessor.create<StreamingEvent>()

    private val events: Flowable<StreamingEvent> = Flowable.merge(videoEvents.events, requests).share()

    /** The channel the local user has joined (or asked to join); empty when none. */
    private val currentChannel = BehaviorSubject.createDefault("")

    private var joinedEvent: LocalUserJoinedChannelEvent? = null

    private var error: Throwable? = null

    private var channelTokenManager: ChannelTokenManager? = null

    /** Whether frames of a channel are fetched ahead of the user opening it. */
    var preemptFrames: Boolean = false

    fun events(): Flowable<StreamingEvent> = events

    /** Keeps the joined channel in step with the engine's events; subscribed by the service for its lifetime. */
    fun updates(): Flowable<StreamingEvent> = events.doOnNext { event ->
        if (debugging) BroadcastLog.debug(TAG, "event: $event")
        when (event) {
            is ChannelRequestedEvent -> currentChannel.onNext(event.channel)
            is LocalUserJoinedChannelEvent -> {
                joinedEvent = event
                currentChannel.onNext(event.channel)
            }
            is LeaveChannelEvent -> {
                joinedEvent = null
                currentChannel.onNext("")
            }
            is TokenWillExpireEvent -> renewToken()
        }
    }

    /** True while a channel is joined or requested. */
    fun activeState(): Observable<Boolean> = currentChannel.map { it.isNotEmpty() }.distinctUntilChanged()

    fun setChannelTokenManager(manager: ChannelTokenManager?) {
        channelTokenManager = manager
    }

    /** The uid the local user joined the current channel with, 0 when not joined. */
    fun getStreamerId(): Int = joinedEvent?.uid ?: 0

    /** Later join requests fail with [error] (e.g. the engine failed to start). */
    fun postError(error: Throwable?) {
        this.error = error
    }

    fun reset() {
        joinedEvent = null
        error = null
        currentChannel.onNext("")
        channelTokenManager?.clear()
    }

    fun joinChannel(channel: String, switchChannel: Boolean): Single<JoinChannelEvent> {
        error?.let { return Single.error(it) }
        val token = channelTokenManager?.getToken(channel, TokenType.VIEWER) as? ActiveChannelToken
        val options = JoinOptions(channel, 0, switchChannel, token?.token)
        return events.ofType(JoinChannelEvent::class.java)
            .filter { it.channel == channel }
            .firstOrError()
            .firstOrErrorAfterSubscribe {
                requests.onNext(options.toChannelRequestedEvent())
                service.videoStreamer.joinChannel(options)
            }
    }

    /** Joins [channel] unless the local user is already in it. */
    fun joinIfNeeded(channel: String, switchChannel: Boolean): Single<JoinChannelEvent> {
        val joined = joinedEvent
        return if (joined is JoinChannelEvent && joined.channel == channel) Single.just(joined) else joinChannel(channel, switchChannel)
    }

    /** Joins [channel], switching from the current one when there is one. */
    fun loadChannel(channel: String): Single<JoinChannelEvent> = joinIfNeeded(channel, joinedEvent != null)

    fun leaveCurrentChannel(): Single<LeaveChannelEvent> {
        if (currentChannel.value.isNullOrEmpty()) return Single.just(LeaveChannelEvent(null))
        return events.ofType(LeaveChannelEvent::class.java)
            .firstOrError()
            .firstOrErrorAfterSubscribe { service.videoStreamer.leaveChannel() }
    }

    /** Leaves [channel] if it is the current one; otherwise there is nothing to leave. */
    fun leaveChannel(channel: String): Single<LeaveChannelEvent> =
        if (currentChannel.value == channel) leaveCurrentChannel() else Single.just(LeaveChannelEvent(channel))

    fun onJoinChannel(): Observable<JoinChannelEvent> = events.ofType(JoinChannelEvent::class.java).toObservable()

    fun onLeaveChannel(): Observable<LeaveChannelEvent> = events.ofType(LeaveChannelEvent::class.java).toObservable()

    fun onVideoDecoded(): Observable<VideoDecodedEvent> = events.ofType(VideoDecodedEvent::class.java).toObservable()

    /** The broadcaster's video stopped because the broadcaster went offline. */
    fun onBroadcasterLeft(): Observable<VideoStateChangedEvent> =
        events.ofType(VideoStateChangedEvent::class.java).filter { it.isRemoteOffline }.toObservable()

    /** The first decoded frame of a remote user in the channel, i.e. the broadcaster a viewer joined for. */
    fun waitForBroadcasterVideo(): Observable<VideoDecodedEvent> = onVideoDecoded().take(1)

    fun waitForFirstVideoFrame(uid: Int): Single<VideoDecodedEvent> = onVideoDecoded().filter { it.uid == uid }.firstOrError()

    private fun renewToken() {
        val channel = currentChannel.value.orEmpty()
        val token = channelTokenManager?.getToken(channel, TokenType.VIEWER) as? ActiveChannelToken ?: return
        service.videoStreamer.renewToken(token.token)
    }

    private companion object {
        const val TAG = "StreamingViewModel"
    }
}
