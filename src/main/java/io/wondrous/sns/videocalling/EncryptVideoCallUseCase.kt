/*
 * A video-call use case that adds a shared-secret exchange on top of the repository. The caller
 * publishes its local public key when starting a call. The answerer generates a random secret,
 * encrypts it with that key and sends it when accepting. Incoming accept messages are then
 * decrypted with the local codec.
 */
package io.wondrous.sns.videocalling

import io.wondrous.sns.data.VideoCallRepository
import io.wondrous.sns.data.model.videocall.DecryptedSharedSecret
import io.wondrous.sns.data.model.videocall.VideoCallAcceptCallMessage
import io.wondrous.sns.data.model.videocall.VideoCallData
import io.wondrous.sns.data.model.videocall.VideoCallRealtimeMessage
import io.wondrous.sns.data.model.videocall.VideoCallSharedSecretCodec
import io.wondrous.sns.data.model.videocall.decryptSharedSecret
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID
import javax.inject.Inject

class EncryptVideoCallUseCase @Inject constructor(
    private val videoCallRepository: VideoCallRepository,
    private val localCodec: VideoCallSharedSecretCodec,
    private val codecFactory: VideoCallSharedSecretCodec.Factory
): VideoCallUseCase {

    /**
     * Call data is fetched first because the caller's public key is needed before accepting.
     */
    override fun answerCall(channelName: String): Single<VideoCallData> {
        return videoCallRepository.getCallData(channelName = channelName)
                .flatMap { callData ->
                    val remoteCodec = codecFactory.fromPublicKey(callData.publicKey)
                    val decryptedSecret = DecryptedSharedSecret(plainText = UUID.randomUUID().toString())
                    // If no codec can be built from the public key, remoteCodec is null and the
                    // call is accepted with a null shared secret.
                    val encryptedSecret = remoteCodec?.encrypt(decryptedSecret)
                    videoCallRepository.acceptCall(
                            channelName = channelName,
                            sharedSecret = encryptedSecret?.encrypted
                    )
                            .map { videoCallData ->
                                if (videoCallData.sharedSecret != null) {
                                    // A secret in the response is swapped for the locally
                                    // generated plaintext, so the answerer holds the readable
                                    // value. A response without a secret passes through unchanged.
                                    videoCallData.copy(sharedSecret = decryptedSecret)
                                }
                                else videoCallData
                            }
                }
    }

    override fun startCall(userId: String): Single<VideoCallData> {
        return videoCallRepository.startCall(
                userId = userId,
                publicKey = localCodec.publicKey
        )
    }

    override fun getUserNotifications(): Flowable<VideoCallRealtimeMessage> {
        return videoCallRepository.userNotifications()
                .map { message ->
                    when (message) {
                        is VideoCallAcceptCallMessage -> {
                            // Only accept messages carry an encrypted payload. Decrypting it with
                            // the local codec recovers the secret the answerer sent.
                            val decryptedPayload = message.payload.decryptSharedSecret(localCodec)
                            message.copy(payload = decryptedPayload)
                        }
                        else -> message
                    }
                }
    }
}
