package app.network

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.ClientEventRequest
import encryption.EncryptionMode

/**
 * Sends a batch of client events to the brand's events endpoint. Failures come back as
 * [SendResult.SendFailure] instead of being thrown; only coroutine cancellation is rethrown.
 */
interface EventsWebService {

    sealed interface SendResult {
        object SendSuccess : SendResult

        data class SendFailure(val error: Exception) : SendResult
    }

    suspend fun send(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        events: List<ClientEventRequest>,
    ): SendResult
}
