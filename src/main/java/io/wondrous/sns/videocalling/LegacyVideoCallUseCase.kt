/*
 * A video-call use case without encryption. It starts calls with no public key, accepts them with
 * no shared secret and passes repository results straight through.
 */
package io.wondrous.sns.videocalling

import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class LegacyVideoCallUseCase @Inject constructor(
        private val videoCallRepository: VideoCallRepository
): VideoCallUseCase {

    override fun answerCall(channelName: String): Single<VideoCallData> {
        return videoCallRepository.acceptCall(channelName = channelName, sharedSecret = null)
    }

    override fun startCall(userId: String): Single<VideoCallData> {
        return videoCallRepository.startCall(userId = userId, publicKey = null)
    }

    /**
     * The repository stream is fetched once at construction, and the same Flowable is returned on
     * every call.
     */
    private val userNotifications = videoCallRepository.userNotifications()
    override fun getUserNotifications(): Flowable<VideoCallRealtimeMessage> {
        return userNotifications
    }
}
