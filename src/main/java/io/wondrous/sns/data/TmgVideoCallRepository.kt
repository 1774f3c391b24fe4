/*
 * Implements the video call repository on top of a REST call API and a realtime notification
 * topic, converting API models through TmgConverter and keeping recent VideoCallData in a small
 * LRU cache keyed by channel name. Starting or accepting a call stores its data, and so does each
 * response message arriving on the notification stream; cancelling or rejecting removes it.
 * getCallData reads that cache first and goes to the network only when the cache has nothing. HTTP
 * errors are translated in two ways: call-state updates and lookups turn only a 404 into a
 * not-found exception, while start, settings and notifications use a wider status-code mapping.
 */
package io.wondrous.sns.data

import android.util.Base64
import androidx.collection.LruCache
import com.google.gson.Gson
import com.meetme.utils.rxjava.toMaybe
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi
import io.wondrous.sns.api.tmg.videocall.request.IncomingVideoCallRequest
import io.wondrous.sns.api.tmg.videocall.request.ReportRequest
import io.wondrous.sns.api.tmg.videocall.request.StartCallRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallOptOutRequest
import io.wondrous.sns.api.tmg.videocall.request.VideoCallSettingsRequest
import io.wondrous.sns.data.exception.SnsBannedException
import io.wondrous.sns.data.exception.SnsMaintenanceException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallBusyException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallNotFoundException
import io.wondrous.sns.data.exception.videocalling.SnsVideoCallUserNotReceivingCallsException
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallResponseRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse
import io.wondrous.sns.data.model.videocall.VideoCallState
import io.wondrous.sns.data.tmg.converter.TmgConverter
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class TmgVideoCallRepository @Inject constructor(
    private val videoCallApi: TmgVideoCallApi,
    private val realtimeApi: RealtimeApi,
    private val converter: TmgConverter,
    private val gson: Gson
) : VideoCallRepository {

    /**
     * Holds at most two calls, so a third put evicts the least recently used entry and getCallData
     * for that evicted channel falls back to the API.
     */
    private val lruCache: LruCache<String, VideoCallData> = LruCache(2)

    /**
     * Only these four states have a request value, and CANCELLED is sent as "canceled". Any other
     * state throws IllegalArgumentException while the request is being built, before any Single
     * exists.
     */
    private fun stateToString(state: VideoCallState) = when (state) {
        VideoCallState.DIALING -> "dialing"
        VideoCallState.ACCEPTED -> "accepted"
        VideoCallState.REJECTED -> "rejected"
        VideoCallState.CANCELLED -> "canceled"
        else -> throw IllegalArgumentException("Unknown call state: $state")
    }

    // Translates HTTP failures into the matching video call exceptions
    private fun mapHttpError(throwable: Throwable): Throwable {
        // Non-HTTP errors pass through unchanged. Every HTTP status not listed below, 404
        // included, becomes SnsMaintenanceException; for example, a 500 reaches the caller as
        // maintenance.
        return when (throwable) {
            is HttpException -> {
                when (throwable.code()) {
                    409, 429 -> SnsVideoCallBusyException()
                    502, 503 -> SnsMaintenanceException()
                    403 -> SnsBannedException()
                    406 -> SnsVideoCallUserNotReceivingCallsException()
                    else -> SnsMaintenanceException()
                }
            }
            else -> throwable
        }
    }

    /**
     * Stores the emitted call under its channel name, so a later getCallData for that channel
     * needs no request.
     */
    private fun Single<VideoCallData>.cacheOnSuccess(): Single<VideoCallData> {
        return doOnSuccess { lruCache.put(it.channelName, it) }
    }

    /**
     * Only response messages carry call data worth caching; all other message types pass through
     * untouched.
     */
    private fun <T : VideoCallRealtimeMessage> Flowable<T>.cacheResponses(): Flowable<T> {
        return doOnNext {
            if (it is VideoCallResponseRealtimeMessage) {
                lruCache.put(it.payload.channelName, it.payload)
            }
        }
    }

    /**
     * The shared secret is forwarded as given, even when null. The accepted call is cached, and a
     * 404 becomes SnsVideoCallNotFoundException.
     */
    override fun acceptCall(channelName: String, sharedSecret: String?): Single<VideoCallData> =
        videoCallApi
            .updateCall(channelName, IncomingVideoCallRequest(stateToString(VideoCallState.ACCEPTED), sharedSecret))
            .map(converter::toVideoCallData)
            .cacheOnSuccess()
            .onErrorResumeNext(Function { errorSingle(it) })

    /**
     * The cache entry is dropped only after the server confirms the cancel, so a failed request
     * leaves it in place.
     */
    override fun cancelCall(channelName: String): Single<VideoCallData> =
        videoCallApi
            .updateCall(channelName, IncomingVideoCallRequest(stateToString(VideoCallState.CANCELLED)))
            .map(converter::toVideoCallData)
            .doOnSuccess { lruCache.remove(it.channelName) }
            .onErrorResumeNext(Function { errorSingle(it) })

    /**
     * defer runs the cache lookup at subscription time, not when getCallData is called, so data
     * cached in between is still seen. Data fetched from the API here is not written back to the
     * cache.
     */
    override fun getCallData(channelName: String): Single<VideoCallData> =
        Single
            .defer {
                // switchIfEmpty subscribes to the API request only when the Maybe built from the
                // cache lookup completes without a value.
                lruCache
                    .get(channelName)
                    .toMaybe()
                    .switchIfEmpty(videoCallApi.getCall(channelName)
                        .map(converter::toVideoCallData)
                    )
            }
            .onErrorResumeNext(Function { errorSingle(it) })

    // A 404 means the call does not exist
    private fun <T> errorSingle(it: Throwable): Single<T> = Single
        .error(when (it) {
            is HttpException -> {
                // Only 404 is translated. Unlike mapHttpError, any other status, for example 409,
                // keeps its original HttpException.
                when (it.code()) {
                    404 -> SnsVideoCallNotFoundException()
                    else -> it
                }
            }
            else -> it
        })


    /**
     * Settings errors use the broad mapping, so a 403 arrives as SnsBannedException.
     */
    override fun getSettings(): Single<VideoCallSettingsResponse> = videoCallApi
        .getVideoCallSettings()
        .map(converter::toVideoCallSettingsResponse)
        .onErrorResumeNext(Function { Single.error(mapHttpError(it)) })


    /**
     * joinCall, leaveCall, optOut and setSettings return the API Completable as is. They do not
     * touch the cache and do not map errors.
     */
    override fun joinCall(channelName: String): Completable {
        return videoCallApi.joinCall(channelName)
    }

    override fun leaveCall(channelName: String, reason: String): Completable {
        return videoCallApi.leaveCall(channelName, reason)
    }

    override fun optOut(seconds: Long): Completable {
        return videoCallApi.optOut(VideoCallOptOutRequest(seconds))
    }

    /**
     * As with cancelCall, a confirmed rejection evicts the channel from the cache.
     */
    override fun rejectCall(channelName: String): Single<VideoCallData> =
        videoCallApi
            .updateCall(channelName, IncomingVideoCallRequest(stateToString(VideoCallState.REJECTED)))
            .map(converter::toVideoCallData)
            .doOnSuccess { lruCache.remove(it.channelName) }
            .onErrorResumeNext(Function { errorSingle(it) })

    /**
     * Reports a user in a call, sending the screenshot as URL-safe base64 when one is given
     */
    override fun report(userId: String, channelName: String, screenshot: ByteArray?): Completable {
        // Encoding happens inside fromCallable, so it runs at subscription on the caller's
        // scheduler, and an encoding failure becomes an error of the returned Completable. Report
        // errors are not mapped in either branch.
        return if (screenshot != null) {
            // If the screenshot is not null, we first take it, we then encode it to base64 and then we make the network request
            Single.fromCallable {
                // We take the screenshot and proceed to encode it to base64
                Base64.encodeToString(screenshot, Base64.URL_SAFE)
            }.flatMapCompletable { screenshotBase64 ->
                // We call the API with the request as usual
                videoCallApi.report(ReportRequest(userId, channelName, screenshotBase64))
            }
        } else {
            // If the screenshot is null, we send the report without a screenshot
            videoCallApi.report(ReportRequest(userId, channelName, null))
        }
    }

    override fun setSettings(acceptIncomingCalls: Boolean): Completable {
        return videoCallApi.setVideoCallSettings(VideoCallSettingsRequest(acceptIncomingCalls))
    }

    /**
     * The new call is cached under the channel name the server returns. A 409 or 429 surfaces as
     * SnsVideoCallBusyException, and a 406 as SnsVideoCallUserNotReceivingCallsException.
     */
    override fun startCall(userId: String, publicKey: String?): Single<VideoCallData> =
        videoCallApi
            .startCall(StartCallRequest(userId, publicKey))
            .map(converter::toVideoCallData)
            .cacheOnSuccess()
            .onErrorResumeNext(Function { Single.error(mapHttpError(it)) })

    /**
     * Each raw message is parsed with Gson, converted, and filtered to VideoCallRealtimeMessage,
     * so other types on the topic are dropped. Response messages update the cache as they pass
     * through.
     */
    override fun userNotifications(): Flowable<VideoCallRealtimeMessage> = realtimeApi
        .authenticatedTopic("/call_notifications")
            .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
            .map(converter::convertRealtimeMessage)
            .ofType(VideoCallRealtimeMessage::class.java)
            .cacheResponses()
            .onErrorResumeNext(io.reactivex.functions.Function {
                // Any error ends the stream. HTTP errors are mapped first, and other errors
                // propagate unchanged.
                Flowable.error(mapHttpError(it))
            })
}
