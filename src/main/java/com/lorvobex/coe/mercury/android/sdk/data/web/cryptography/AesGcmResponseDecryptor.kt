package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Base64
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Key and nonce must be the ones used to encrypt the request.
 */
internal class AesGcmResponseDecryptor(
    private val aesGcmKey: ByteArray,
    private val nonce: ByteArray,
) : ResponseDecryptorFactory {

    override fun decrypt(originalResponse: Response): ResponseDecryptorFactory.DecryptionResult {
        return try {
            val originalResponseBody = originalResponse.body
                ?: return ResponseDecryptorFactory.DecryptionResult.Undecrypted

            // An empty body has nothing to decrypt and passes through unchanged.
            if (originalResponseBody.contentLength() == 0L) {
                return ResponseDecryptorFactory.DecryptionResult.Decrypted(
                    response = originalResponse,
                )
            }

            val key = SecretKeySpec(aesGcmKey, "AES")

            // The body is Base64 text of the ciphertext without its tag.
            val originalBytes = Base64.getDecoder().decode(originalResponseBody.string())
            // Without a non-empty tag header the ciphertext cannot be verified.
            val authTagBase64 = originalResponse.header("Body-Encryption-Tag", "")
                ?.takeIf { it.isNotEmpty() }
                ?: return ResponseDecryptorFactory.DecryptionResult.Undecrypted

            val authTagBytes = Base64.getDecoder().decode(authTagBase64)

            val cipher = Cipher.getInstance(GCM_ALGORITHM_NO_PADDING)
            val gCMParameterSpec = GCMParameterSpec(128, nonce)

            cipher.init(Cipher.DECRYPT_MODE, key, gCMParameterSpec)
            // GCM expects the tag appended to the cipher text.
            val decryptedBytes = cipher.doFinal(originalBytes + authTagBytes)

            // The decrypted body keeps the original media type.
            val responseMediaType = originalResponseBody.contentType()
            val decryptedResponseBody = decryptedBytes.toResponseBody(responseMediaType)
            val decryptedResponse = originalResponse.newBuilder()
                .body(decryptedResponseBody)
                .build()

            ResponseDecryptorFactory.DecryptionResult.Decrypted(
                response = decryptedResponse,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Bad Base64, a wrong key or a tag mismatch all end here as Undecrypted.
            ResponseDecryptorFactory.DecryptionResult.Undecrypted
        }
    }

    companion object {
        private const val GCM_ALGORITHM_NO_PADDING = "AES/GCM/NoPadding"
    }
}
