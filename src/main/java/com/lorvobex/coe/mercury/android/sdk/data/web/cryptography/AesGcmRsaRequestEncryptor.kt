package com.lorvobex.coe.mercury.android.sdk.data.web.cryptography

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import encryption.SecureBytesFactory
import encryption.WebPublicKey
import java.util.Base64
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AesGcmRsaRequestEncryptor(
    private val secureBytesFactory: SecureBytesFactory,
    private val publicKey: WebPublicKey
) : RequestEncryptorFactory {

    override fun createEncryptor(originalRequest: Request): RequestEncryptorFactory.EncryptionResult {
        return try {
            // 12-bytes nonce
            val nonce = secureBytesFactory.generateBytes(12)
            // 16-bytes tag
            val tag = secureBytesFactory.generateBytes(16)
            // 32 bytes selects AES-256.
            val gcmKey = secureBytesFactory.generateBytes(32)
            var request: Request = originalRequest

            // A missing or empty body stays unchanged and the headers are still added. In that
            // case tag keeps its random bytes.
            request.body
                ?.takeIf { it.contentLength() > 0 }
                ?.let { originalRequestBody ->
                    val key = SecretKeySpec(gcmKey, "AES")

                    // Byte array of the request body
                    val buffer = Buffer()
                    originalRequestBody.writeTo(buffer)
                    val originalRequestBodyBytes = buffer.readByteArray()

                    val cipher = Cipher.getInstance(GCM_ALGORITHM_NO_PADDING)
                    // A 128-bit tag matches the 16 bytes sliced off below. Example: a 100-byte
                    // body gives 116 bytes, with bytes 0 to 100 the ciphertext and 100 to 116 the
                    // tag.
                    val gcmParameterSpec = GCMParameterSpec(128, nonce)
                    cipher.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec)

                    // Expected: the cipher text followed by the 16-byte tag.
                    val encryptedBytes = cipher.doFinal(originalRequestBodyBytes)

                    // Dis-associate the tag from the end of the encryption result
                    val cipherBytes =
                        encryptedBytes
                            .copyOfRange(0, encryptedBytes.size - 16)

                    val encryptedCipher = Base64.getEncoder().encodeToString(cipherBytes)

                    // Re use tag ByteArray for carrying the authTag value.
                    encryptedBytes.copyInto(
                        destination = tag,
                        destinationOffset = 0,
                        startIndex = encryptedBytes.size - 16
                    )

                    val originalRequestMediaType = originalRequestBody.contentType()

                    val encryptedRequestBody = encryptedCipher.toRequestBody(originalRequestMediaType)

                    request = request.newBuilder()
                        .method(request.method, encryptedRequestBody)
                        .build()
                }

            // This must run after the body step, which overwrites tag with the real GCM tag. The
            // 60 bytes of nonce, tag and key fit in one PKCS#1 v1.5 block of a 2048-bit key.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey.key)

            val cipherBytes = cipher.doFinal(nonce + tag + gcmKey)

            val keyMaterialEncoded = Base64.getEncoder().encodeToString(cipherBytes)
            val tagEncoded = Base64.getEncoder().encodeToString(tag)

            val encryptedRequest = request.newBuilder()
                .addHeader("Body-Encryption-Material", keyMaterialEncoded)
                .addHeader("Body-Encryption-Key-Id", publicKey.id)
                .addHeader("Body-Encryption-Tag", tagEncoded)
                .build()

            RequestEncryptorFactory.EncryptionResult.Encrypted(
                encryptedRequest = encryptedRequest,
                nonce = nonce,
                tag = tag,
                gcmKey = gcmKey
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported as Unencrypted.
            throw e
        } catch (e: Exception) {
            // Any other failure yields Unencrypted, which the interceptor turns into an
            // EncryptionException.
            RequestEncryptorFactory.EncryptionResult.Unencrypted
        }
    }

    companion object {
        private const val GCM_ALGORITHM_NO_PADDING = "AES/GCM/NoPadding"
    }
}
