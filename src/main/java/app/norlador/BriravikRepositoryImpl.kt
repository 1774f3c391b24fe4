/*
 * Each call builds a MessageApi client from the token, encryption mode and brand configuration,
 * sends the briravik query on the injected coroutine context and folds the HTTP outcome into one
 * BriravikResult. No client or response is kept between calls, so one instance can serve
 * concurrent queries.
 */
package app.norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.MessageApi
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesRequestBody
import encryption.EncryptionMode
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * [BriravikRepository] over the messages API's briravik query. A 400 becomes BadRequest, a
 * successful response with a body Success, anything else (and every Exception except
 * cancellation) Failure.
 */
internal class BriravikRepositoryImpl(
    private val coroutineContext: CoroutineContext,
    private val mercuryWebClient: ServiceFactory,
) : BriravikRepository {

    override suspend fun queryBriravikMessages(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: QueryBriravikMessagesRequestBody,
    ): BriravikResult =
        try {
            // Built inside the try, so a failure to create the client also comes back as a Failure
            // and is not thrown.
            val api = mercuryWebClient.createBrandService(
                accessToken = accessToken,
                bodyEncryptionMode = encryptionMode,
                brandConfiguration = brandConfiguration,
                serviceClass = MessageApi::class.java,
            )
            // Only the network call moves to the injected context; building the client and mapping
            // the result run on the caller's context.
            val response = withContext(coroutineContext) {
                api.mercuryMessagesBriravikQueryPost(body)
            }
            val responseBody = response.body()
            when {
                // Checked before the success branch, so a 400 always maps to BadRequest and never
                // to the generic Failure.
                response.code() == 400 -> BriravikResult.BadRequest
                // A successful status with a null body falls through to Failure, because Success
                // needs a body.
                response.isSuccessful && responseBody != null -> BriravikResult.Success(responseBody)
                else -> BriravikResult.Failure(Exception(response.errorBody()?.string() ?: "Unknown error"))
            }
        } catch (e: CancellationException) {
            // Caught before the generic Exception, since cancellation is also an Exception;
            // rethrowing lets the caller's cancellation go on instead of becoming a Failure.
            throw e
        } catch (e: Exception) {
            // The original exception is kept as the cause, for example an IOException from the
            // network.
            BriravikResult.Failure(Exception("Unknown error", e))
        }
}
