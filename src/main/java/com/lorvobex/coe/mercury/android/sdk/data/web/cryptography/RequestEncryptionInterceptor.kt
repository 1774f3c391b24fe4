/*
 * Wraps each OkHttp call: it encrypts the request with the configured public key, sends it, and
 * decrypts a successful response with the key and nonce from that same encryption. Failure to
 * encrypt throws before sending, and failure to decrypt throws instead of returning the response.
 */
package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Interceptor
import okhttp3.Response
import encryption.BodyEncryptorFactory
import encryption.DecryptorFactory
import encryption.WebPublicKey

internal class RequestEncryptionInterceptor(
    private val requestEncryptorFactory: BodyEncryptorFactory,
    private val responseDecryptorFactory: DecryptorFactory,
    private val publicKey: WebPublicKey
) : BodyEncryptionInterceptor {

    override val publicKeyId: String = publicKey.id

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val encryptionResult = requestEncryptorFactory.create(publicKey).createEncryptor(originalRequest)

        if (encryptionResult !is RequestEncryptorFactory.EncryptionResult.Encrypted) {
            throw BodyEncryptionInterceptor.EncryptionException()
        }

        val originalResponse = chain.proceed(encryptionResult.encryptedRequest)

        // Unsuccessful responses skip decryption and reach the caller as the server sent them.
        if (!originalResponse.isSuccessful) return originalResponse

        val decryptionResult = responseDecryptorFactory.create(
            aesGcmKey = encryptionResult.gcmKey,
            nonce = encryptionResult.nonce
        ).decrypt(originalResponse)

        return (decryptionResult as? ResponseDecryptorFactory.DecryptionResult.Decrypted)
            ?.response ?: throw BodyEncryptionInterceptor.DecryptionException()
    }
}
