/*
 * Defines the request encryption step, which returns Unencrypted or Encrypted; Encrypted carries
 * the rebuilt request and the nonce, tag and AES key needed for the reply.
 */
package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Request

interface RequestEncryptorFactory {

    fun createEncryptor(originalRequest: Request): EncryptionResult

    sealed interface EncryptionResult {
        object Unencrypted : EncryptionResult

        class Encrypted(
            val encryptedRequest: Request,
            val nonce: ByteArray,
            val tag: ByteArray,
            val gcmKey: ByteArray
        ) : EncryptionResult
    }
}
