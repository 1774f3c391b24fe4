package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import Cu.G_2

interface RequestEncryptorFactory {

    fun createEncryptor(originalRequest: G_2): EncryptionResult

    /**
     * Encrypted keeps the key, nonce and tag so the matching response can be decrypted.
     */
    sealed interface EncryptionResult {
        object Unencrypted : EncryptionResult

        class Encrypted(
            val encryptedRequest: G_2,
            val nonce: ByteArray,
            val tag: ByteArray,
            val gcmKey: ByteArray
        ) : EncryptionResult
    }
}
