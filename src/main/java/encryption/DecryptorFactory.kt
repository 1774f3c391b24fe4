/*
 * Abstracts building a response decryptor factory from an AES-GCM key and nonce.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.ResponseDecryptorFactory

internal interface DecryptorFactory {
    fun create(aesGcmKey: ByteArray, nonce: ByteArray): ResponseDecryptorFactory
}
