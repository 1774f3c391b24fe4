/*
 * Calls the message web API to post impressions and to batch-query user messages, turning each
 * HTTP response or exception into a result value. Both public methods build a MessageApi through
 * the service factory on every call and run the HTTP request on the injected coroutine context.
 * Only the query path retries, through retryWithBackoff. Cancellation is rethrown in both methods,
 * and any other exception becomes a generic "Unknown error" failure.
 */
package messages

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.MessageApi
import com.lorvobex.coe.mercury.android.sdk.data.models.ApiImpression
import com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.TrackUserImpressionsRequestBody
import encryption.EncryptionMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class MessageRepositoryImpl(
    private val coroutineContext: CoroutineContext,
    private val mercuryWebClient: ServiceFactory
) : MessageRepository {

    companion object {
        /**
         * Counts retries, not sends: with 2 the query is sent at most three times.
         */
        private const val RETRY_LIMIT = 2
    }

    override suspend fun trackImpressions(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        impressions: List<ApiImpression>
    ): ImpressionResult {
        return try {
            val webClient = createMessageApi(accessToken, encryptionMode, brandConfiguration)
            val requestBody =
                TrackUserImpressionsRequestBody(impressions)
            val response = withContext(coroutineContext) {
                webClient.mercuryMessagesImpressionsPost(requestBody)
            }
            if (response.isSuccessful) {
                ImpressionResult.Success
            } else {
                // The error body text becomes the exception message, which is null when there is
                // no error body.
                ImpressionResult.Failure(
                    Exception(response.errorBody()?.string())
                )
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // CancellationException is an Exception, so without this clause the generic catch
            // below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // The caught exception's details are dropped and callers see only this fixed message.
            ImpressionResult.Failure(Exception("Unknown error"))
        }
    }

    override suspend fun queryUserMessages(
        accessToken: DomainAccessToken,
        encryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration,
        body: QueryUserMessagesRequestBody
    ): ConnectionUiMapper {
        return try {
            val webClient = createMessageApi(accessToken, encryptionMode, brandConfiguration)
            val response = retryWithBackoff(webClient, body)
            when {
                // Checked before isSuccessful, so a response with neither a body nor an error body
                // maps to None, even when it has a success code such as 204.
                response.body() == null && response.errorBody() == null -> {
                    ConnectionUiMapper.None
                }
                response.isSuccessful -> {
                    // A successful Retrofit response carries no error body, and the branch above
                    // has already taken the case where both are null.
                    ConnectionUiMapper.Success(response.body()!!)
                }
                else -> {
                    ConnectionUiMapper.Error(Exception(response.errorBody()?.string()))
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // This includes IOExceptions that retryWithBackoff rethrows once its retries are used
            // up.
            ConnectionUiMapper.Error(Exception("Unknown error"))
        }
    }

    // Retries transient network failures and 5xx responses, doubling the delay after each attempt.
    private suspend fun retryWithBackoff(
        webClient: MessageApi,
        requestBody: QueryUserMessagesRequestBody
    ): Response<com.lorvobex.coe.mercury.android.sdk.data.models.QueryUserMessagesResponseBody> {
        var attempt = 0
        var delayMs = 250L

        while (true) {
            try {
                val response = withContext(coroutineContext) {
                    webClient.mercuryMessagesBatchQueryPost(requestBody)
                }
                // Trace: a 503 on attempt 0 waits 250 ms, a 503 on attempt 1 waits 500 ms, and the
                // third response is returned whatever its code.
                if (response.code() in 500..599 && attempt < RETRY_LIMIT) {
                    attempt++
                    delay(delayMs)
                    delayMs *= 2
                } else {
                    return response
                }
            } catch (e: IOException) {
                // Transient errors share the same counter and delay as 5xx responses, so a mix of
                // the two still stops after two retries.
                if (isTransientNetworkError(e) && attempt < RETRY_LIMIT) {
                    attempt++
                    delay(delayMs)
                    delayMs *= 2
                } else {
                    // Non-transient IOExceptions are rethrown on the first attempt without
                    // waiting.
                    throw e
                }
            }
        }
    }

    private fun createMessageApi(
        accessToken: DomainAccessToken,
        bodyEncryptionMode: EncryptionMode.Variant,
        brandConfiguration: BrandConfiguration
    ): MessageApi {
        // Passes the caller's token, encryption variant and brand configuration to the factory,
        // with MessageApi as the service class.
        return mercuryWebClient.createBrandService(
            accessToken = accessToken,
            bodyEncryptionMode = bodyEncryptionMode,
            brandConfiguration = brandConfiguration,
            serviceClass = MessageApi::class.java
        )
    }

    private fun isTransientNetworkError(error: IOException): Boolean {
        // The checks use is, so subclasses of these four exception types also count as transient.
        return (error is SocketTimeoutException ||
                error is ConnectException ||
                error is NoRouteToHostException ||
                error is UnknownHostException)
    }
}
