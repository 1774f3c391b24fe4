/*
 * Decides how network bodies are handled. A configured debug build gets Plain. Otherwise a
 * successful public key lookup yields an Encrypted mode whose interceptor combines both factories
 * with that key, and a failed lookup yields Unavailable.
 */
package encryption

import com.lorvobex.coe.mercury.android.sdk.data.web.cryptography.RequestEncryptionInterceptor
import app.component.ConsentSettings

internal class EncryptionModeResolver(
    private val requestEncryptorFactory: BodyEncryptorFactory,
    private val responseDecryptorFactory: DecryptorFactory,
    private val publicKeyFactory: PublicKeyProvider,
    private val brandConfigurationContainer: ConsentSettings,
) : ModeResolver {
    override suspend fun resolveMode(): EncryptionMode =
        if ((brandConfigurationContainer.getConfigState() as? ConsentSettings.ConfigState.Configured)?.config?.debugBuild == true) {
            // Debug builds do not use encryption.
            EncryptionMode.Plain
        } else {
            // A key lookup runs on every non-debug call, so any reuse of keys depends on the
            // provider.
            when (val result = publicKeyFactory.getPublicKey()) {
                is PublicKeyProvider.PublicKeyResult.Success -> EncryptionMode.Encrypted(
                    interceptor = RequestEncryptionInterceptor(
                        requestEncryptorFactory = requestEncryptorFactory,
                        responseDecryptorFactory = responseDecryptorFactory,
                        publicKey = result.key,
                    ),
                )
                else -> EncryptionMode.Unavailable
            }
        }
}
