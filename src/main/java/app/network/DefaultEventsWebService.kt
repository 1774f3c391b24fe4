package app.network

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.EventsApi
import com.lorvobex.coe.mercury.android.sdk.data.models.ClientEventRequest
import encryption.EncryptionMode
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * [EventsWebService] over the generated [EventsApi] client, created per token and encryption mode
 * by the [ServiceFactory] (like MessageRepositoryImpl does for MessageApi). One attempt, no retry:
 * events that fail stay in the local store for the next batch.
 */
class DefaultEventsWebService(
    private val coroutineContext: CoroutineContext,
    private val mercuryWebClient: ServiceFactory,
) : EventsWebService {

    override suspend fun send(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        events: List<ClientEventRequest>,
    ): EventsWebService.SendResult {
        return try {
            val webClient = mercuryWebClient.createBrandService(
                accessToken = accessToken,
                bodyEncryptionMode = encryptionMode,
                brandConfiguration = brandConfiguration,
                serviceClass = EventsApi::class.java
            )
            val response = withContext(coroutineContext) {
                webClient.mercuryEventsPost(events)
            }
            if (response.isSuccessful) {
                EventsWebService.SendResult.SendSuccess
            } else {
                EventsWebService.SendResult.SendFailure(Exception(response.errorBody()?.string()))
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            EventsWebService.SendResult.SendFailure(e)
        }
    }
}
