/*
 * Identity codec: both methods only move the same text between the wrapper types, so the secret
 * stays readable.
 */
package io.wondrous.sns.data.model.videocall

object VideoCallPlainTextCodec : VideoCallSharedSecretCodec {

    /**
     * The default factory matches this exact string to select this codec.
     */
    override val publicKey: String = "plain-text"

    override fun encrypt(secret: DecryptedSharedSecret): EncryptedSharedSecret {
        return EncryptedSharedSecret(encrypted = secret.plainText)
    }

    override fun decrypt(secret: EncryptedSharedSecret): DecryptedSharedSecret {
        return DecryptedSharedSecret(plainText = secret.encrypted)
    }
}
