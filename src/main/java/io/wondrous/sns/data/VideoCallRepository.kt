/*
 * Declares the video call operations by user and channel name, implemented by
 * TmgVideoCallRepository. Starting, cancelling, accepting, rejecting and looking up a call each
 * emit VideoCallData as a Single. Joining, leaving, opting out, changing settings and reporting
 * return Completable. Realtime call notifications arrive as a Flowable, and the report screenshot
 * is optional.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse

interface VideoCallRepository {

    fun startCall(userId: String, publicKey: String?): Single<VideoCallData>

    fun cancelCall(channelName: String): Single<VideoCallData>

    fun getCallData(channelName: String): Single<VideoCallData>

    fun acceptCall(channelName: String, sharedSecret: String?): Single<VideoCallData>

    fun rejectCall(channelName: String): Single<VideoCallData>

    fun joinCall(channelName: String): Completable

    fun leaveCall(channelName: String, reason: String): Completable

    fun optOut(seconds: Long): Completable

    fun getSettings(): Single<VideoCallSettingsResponse>

    fun setSettings(acceptIncomingCalls: Boolean): Completable

    fun userNotifications(): Flowable<VideoCallRealtimeMessage>

    fun report(userId: String, channelName: String, screenshot: ByteArray?): Completable

}
