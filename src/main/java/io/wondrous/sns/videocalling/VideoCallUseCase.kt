/*
 * Defines the video call operations: a stream of realtime notifications for the user, plus
 * starting a call by user id or answering one by channel name, each yielding the call data.
 */
package io.wondrous.sns.videocalling

import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage

import io.reactivex.Flowable
import io.reactivex.Single

interface VideoCallUseCase {
    fun getUserNotifications(): Flowable<VideoCallRealtimeMessage>
    fun startCall(userId: String): Single<VideoCallData>
    fun answerCall(channelName: String): Single<VideoCallData>
}
