/*
 * Builds a new AesGcmRsaRequestEncryptor on every call, passing it the injected secure byte source
 * and the given public key, and keeps no state between calls.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.AesGcmRsaRequestEncryptor
import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.RequestEncryptorFactory

internal class DefaultBodyEncryptorFactory(
    private val secureBytesFactory: SecureBytesFactory,
) : BodyEncryptorFactory {
    override fun create(publicKey: WebPublicKey): RequestEncryptorFactory =
        AesGcmRsaRequestEncryptor(
            secureBytesFactory = secureBytesFactory,
            publicKey = publicKey,
        )
}
