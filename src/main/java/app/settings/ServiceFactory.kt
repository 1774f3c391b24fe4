/*
 * Declares how callers get API service instances, either for a plain base URL or for a brand
 * configuration, with retry on connection failure on unless turned off.
 */
package app.settings

import app.model.DomainAccessToken
import app.network.BaseUrl
import encryption.EncryptionMode

interface ServiceFactory {
    fun <T : Any> createService(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        baseUrl: BaseUrl,
        serviceClass: Class<T>
    ): T

    fun <T : Any> createBrandService(
        accessToken: DomainAccessToken?,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        serviceClass: Class<T>,
        retryOnConnectionFailure: Boolean = true,
    ): T
}
