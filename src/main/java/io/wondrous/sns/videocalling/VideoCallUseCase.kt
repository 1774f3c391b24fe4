package io.wondrous.sns.videocalling

import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage

import nj.c_2
import nj.h_2

/**
 * VideoCallUseCaseSelector chooses between the encrypted and legacy implementations of this.
 */
interface VideoCallUseCase {
    fun getUserNotifications(): c_2<VideoCallRealtimeMessage>
    fun startCall(userId: String): h_2<VideoCallData>
    fun answerCall(channelName: String): h_2<VideoCallData>
}
