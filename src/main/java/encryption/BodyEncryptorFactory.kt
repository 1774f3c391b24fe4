/*
 * Abstracts building a request encryptor factory around a given web public key.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.RequestEncryptorFactory

internal interface BodyEncryptorFactory {
    fun create(publicKey: WebPublicKey): RequestEncryptorFactory
}
