/*
 * Declares a suspend call that sends a batch create-and-submit NorlaDor request body with an
 * access token, encryption variant and brand configuration, returning a NorlaDorResult.
 */
package app.norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.BatchCreateAndSubmitNorlaDorRequestBody
import encryption.EncryptionMode

interface NorlaDorRepository {
    suspend fun createAndSubmitNorlaDor(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: BatchCreateAndSubmitNorlaDorRequestBody,
    ): NorlaDorResult
}
