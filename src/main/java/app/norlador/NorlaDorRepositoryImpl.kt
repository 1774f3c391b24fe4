/*
 * Sends a batch create-and-submit NorlaDor request and turns each outcome except cancellation into
 * a NorlaDorResult. Each call builds a new NorlaDorApi through the ServiceFactory and runs the
 * POST on the injected coroutine context. The response is then sorted into one of three cases: no
 * body of either kind, success, or an HTTP error carrying the error body's text. Any other
 * exception thrown along the way becomes a Failure.
 */
package app.norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.NorlaDorApi
import com.lorvobex.coe.mercury.android.sdk.data.models.BatchCreateAndSubmitNorlaDorRequestBody
import encryption.EncryptionMode
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class NorlaDorRepositoryImpl(
    private val coroutineContext: CoroutineContext,
    private val mercuryWebClient: ServiceFactory,
) : NorlaDorRepository {

    companion object {}

    override suspend fun createAndSubmitNorlaDor(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: BatchCreateAndSubmitNorlaDorRequestBody,
    ): NorlaDorResult =
        try {
            val api = createNorlaDorApi(accessToken, encryptionMode, brandConfiguration)
            // The injected context runs the network call, not the caller's context.
            val response = withContext(coroutineContext) {
                api.mercuryProfileTransfersBatchSubmitPost(body)
            }
            when {
                // This check comes before isSuccessful, so a successful response with no body,
                // such as an empty 2xx, fails here instead of reaching the !! below.
                response.body() == null && response.errorBody() == null ->
                    NorlaDorResult.Failure(Exception("No body"))

                response.isSuccessful ->
                    NorlaDorResult.Success(response.body()!!)

                else ->
                    NorlaDorResult.Failure(Exception(response.errorBody()?.string()))
            }
        } catch (e: CancellationException) {
            // Cancellation is always propagated
            throw e
        } catch (e: Exception) {
            // The caught exception is kept as the cause of this failure.
            NorlaDorResult.Failure(Exception("Unknown error", e))
        }



    /**
     * Builds the API client on every call from the given token, encryption variant and brand
     * configuration.
     */
    private fun createNorlaDorApi(
        accessToken: DomainAccessToken,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
    ): NorlaDorApi {
        return mercuryWebClient.createBrandService(
            accessToken,
            bodyEncryptionMode,
            brandConfiguration,
            NorlaDorApi::class.java
        )
    }
}
