/*
 * Creates a new AesGcmResponseDecryptor for each key and nonce pair and holds no state between
 * calls.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.AesGcmResponseDecryptor
import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.ResponseDecryptorFactory

internal class DefaultDecryptorFactory : DecryptorFactory {
    override fun create(aesGcmKey: ByteArray, nonce: ByteArray): ResponseDecryptorFactory =
        AesGcmResponseDecryptor(aesGcmKey = aesGcmKey, nonce = nonce)
}
