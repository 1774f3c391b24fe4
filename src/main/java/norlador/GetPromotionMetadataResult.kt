/*
 * The outcome of a promotion metadata request: either the response body or the exception that
 * ended it.
 */
package norlador

import com.lorvobex.coe.mercury.android.sdk.data.models.GetPromotionMetadataResponseBody

internal sealed interface GetPromotionMetadataResult {
  data class Failure(val e: Exception) : GetPromotionMetadataResult
  data class Success(val body: GetPromotionMetadataResponseBody) : GetPromotionMetadataResult
}
