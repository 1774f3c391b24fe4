/*
 * Calls three NorlaDorApi endpoints and turns each HTTP response or thrown error into a sealed
 * result value. Each call first builds a brand-specific client from the ServiceFactory using the
 * token, encryption variant and brand configuration. It then runs the request inside the injected
 * coroutine context. Cancellation is rethrown, and other failures become Failure results.
 */
package norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import app.settings.ServiceFactory
import com.lorvobex.coe.mercury.android.sdk.data.apis.NorlaDorApi
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorRequestBody
import encryption.EncryptionMode
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The injected context wraps only the network call itself, not client creation.
 */
internal class NorlaDorRepository(
  private val coroutineContext: CoroutineContext,
  private val mercuryWebClient: ServiceFactory
) : NorlaDorWebService {

  companion object {}

  override suspend fun initiateNorlaDor(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
    body: InitiateNorlaDorRequestBody,
  ): InitiateNorlaDorResult {
    return try {
      // This runs before withContext, so the client is built on the caller's context, and anything
      // it throws is caught below.
      val api = createNorlaDorApi(accessToken, encryptionMode, brandConfiguration)
      val response = withContext(coroutineContext) {
        api.mercuryProfileTransfersPost(body,)
      }
      // This is checked before isSuccessful, so a successful response with no body becomes a
      // Failure instead of reaching the non-null assertion.
      if (response.body() == null && response.errorBody() == null) {
        InitiateNorlaDorResult.Failure(Exception("No body"))
      } else if (response.isSuccessful) {
        InitiateNorlaDorResult.Success(response.body()!!)
      } else {
        // For an unsuccessful response, the server's error body text becomes the exception
        // message.
        InitiateNorlaDorResult.Failure(Exception(response.errorBody()?.string()))
      }
    } catch (cause: CancellationException) {
      throw cause
    } catch (t: Throwable) {
      // Any other throwable, including one from building the client, becomes a Failure with a fixed
      // message; the throwable is kept as its cause.
      InitiateNorlaDorResult.Failure(Exception("Unknown error", t))
    }
  }

  override suspend fun submitNorlaDor(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
    norlaDorId: UUID,
    body: SubmitNorlaDorRequestBody,
  ): SubmitNorlaDorResult {
    return try {
      val api = createNorlaDorApi(accessToken, encryptionMode, brandConfiguration)
      val response = withContext(coroutineContext) {
        api.mercuryProfileTransfersNorlaDorIdPost(norlaDorId, body)
      }
      // 409 is tested first, so a conflict maps to Conflict whatever body the response carries.
      if (response.code() == 409) {
        SubmitNorlaDorResult.Conflict
      } else if (response.body() == null && response.errorBody() == null) {
        SubmitNorlaDorResult.Failure(Exception("No body"))
      } else if (response.isSuccessful) {
        SubmitNorlaDorResult.Success(response.body()!!)
      } else {
        SubmitNorlaDorResult.Failure(Exception(response.errorBody()?.string()))
      }
    } catch (cause: CancellationException) {
      throw cause
    } catch (t: Throwable) {
      SubmitNorlaDorResult.Failure(Exception("Unknown error", t))
    }
  }

  override suspend fun getPromotionMetadata(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
  ): GetPromotionMetadataResult {
    return try {
      // Unlike the other two calls, this client is built with connection-failure retries turned
      // off.
      val api = createNorlaDorApi(accessToken, encryptionMode, brandConfiguration, false)
      val response = withContext(coroutineContext,) {
        api.mercuryMeProfileTransfersPromotionMetadataGet()
      }
      // Success needs both a non-null body and a 2xx status. Any other case becomes a Failure
      // whose message is the error body text, or "Unknown error" when there is none.
      response.body()?.takeIf { response.isSuccessful }?.let {
        GetPromotionMetadataResult.Success(it)
      } ?: GetPromotionMetadataResult.Failure(Exception(response.errorBody()?.string() ?: "Unknown error"))
    } catch (cause: CancellationException) {
      throw cause
    } catch (throwable: Exception) {
      GetPromotionMetadataResult.Failure(Exception("Unknown error", throwable))
    }
  }

  /**
   * Retries on connection failure default to on; only getPromotionMetadata passes false.
   */
  private fun createNorlaDorApi(accessToken: DomainAccessToken, bodyEncryptionMode: EncryptionMode.Variant, brandConfiguration: BrandConfiguration, retryOnConnectionFailure: Boolean = true) =
    mercuryWebClient.createBrandService(
      accessToken,
      bodyEncryptionMode,
      brandConfiguration,
      NorlaDorApi::class.java,
      retryOnConnectionFailure = retryOnConnectionFailure,
    )
}
