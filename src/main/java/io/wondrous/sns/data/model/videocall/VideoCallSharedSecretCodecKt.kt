/*
 * Returns a copy of the call data with its shared secret decrypted when a codec is given and the
 * secret is encrypted. In every other case it returns the same instance unchanged.
 */
@file:JvmName("VideoCallSharedSecretCodecKt")

package io.wondrous.sns.data.model.videocall

fun VideoCallData.decryptSharedSecret(codec: VideoCallSharedSecretCodec?): VideoCallData =
    when {
        codec != null && sharedSecret is EncryptedSharedSecret -> copy(
            sharedSecret = codec.decrypt(
                sharedSecret
            )
        )
        else -> this
    }
