/*
 * Offers one factory that wires a caching public key repository to the clock, web service and
 * settings, starting with no cache so its first configured lookup goes to the web service.
 */
package encryption

import app.core.Clock2
import app.component.ConsentSettings
import webservice.PublicKeyWebService

internal interface EncryptionModule {
    companion object {
        fun create(
            nowFactory: Clock2,
            publicKeyWebService: PublicKeyWebService,
            brandConfigContainer: ConsentSettings,
        ) = CachingPublicKeyRepository(
            nowFactory = nowFactory,
            publicKeyWebService = publicKeyWebService,
            brandConfigContainer = brandConfigContainer,
            initialCache = null,
        )
    }
}
