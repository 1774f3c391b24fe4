/*
 * Contract for converting a call's shared secret between decrypted and encrypted forms. A factory
 * chooses the codec from the public key string.
 */
package io.wondrous.sns.data.model.videocall

interface VideoCallSharedSecretCodec {

    val publicKey: String

    fun encrypt(secret: DecryptedSharedSecret): EncryptedSharedSecret

    fun decrypt(secret: EncryptedSharedSecret): DecryptedSharedSecret

    interface Factory {

        fun fromPublicKey(publicKey: String?): VideoCallSharedSecretCodec?

        object Default : Factory {
            override fun fromPublicKey(publicKey: String?): VideoCallSharedSecretCodec? =
                when(publicKey) {
                    // Only the plain-text key is recognized; a null key or any other key returns
                    // null, so callers must handle having no codec.
                    VideoCallPlainTextCodec.publicKey -> VideoCallPlainTextCodec
                    else -> null
                }
        }
    }
}
