/*
 * Declares a suspend query for Briravik messages that takes an access token, encryption variant,
 * brand configuration and request body and returns a BriravikResult.
 */
package app.norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import encryption.EncryptionMode

internal interface BriravikRepository {
    suspend fun queryBriravikMessages(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: QueryBriravikMessagesRequestBody,
    ): BriravikResult
}
