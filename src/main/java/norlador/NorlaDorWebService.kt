/*
 * The three suspend calls of the NorlaDor flow. Each one takes the access token, the encryption
 * variant and the brand configuration, and returns its outcome as its own result type.
 */
package norlador

import app.model.DomainAccessToken
import app.settings.BrandConfiguration
import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorRequestBody
import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorRequestBody
import encryption.EncryptionMode
import java.util.UUID

/**
 * Profile transfer calls; the token, encryption mode and brand configuration select the service
 * that sends the body.
 */
internal interface NorlaDorWebService {
  suspend fun initiateNorlaDor(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
    body: InitiateNorlaDorRequestBody,
  ): InitiateNorlaDorResult

  /**
   * Sends the body for the transfer identified by norlaDorId.
   */
  suspend fun submitNorlaDor(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
    norlaDorId: UUID,
    body: SubmitNorlaDorRequestBody,
  ): SubmitNorlaDorResult

  /**
   * The result has only two cases: Success with the response body, or Failure with the exception.
   */
  suspend fun getPromotionMetadata(
    accessToken: DomainAccessToken,
    encryptionMode: EncryptionMode.Variant,
    brandConfiguration: BrandConfiguration,
  ): GetPromotionMetadataResult
}
