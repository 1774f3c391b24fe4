/*
 * Declares suspending calls to record message impressions and to query user messages. Each call
 * takes an access token, an encryption variant and a brand configuration.
 */
package messages

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiImpression
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import encryption.EncryptionMode

interface MessageRepository {

    /**
     * Reports the outcome as an ImpressionResult.
     */
    suspend fun trackImpressions(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        impressions: List<ApiImpression>
    ): ImpressionResult

    /**
     * Reports the query's outcome as a ConnectionUiMapper value.
     */
    suspend fun queryUserMessages(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: QueryUserMessagesRequestBody
    ): ConnectionUiMapper
}
