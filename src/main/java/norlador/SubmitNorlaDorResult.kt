/*
 * Submit outcome: a separate Conflict case for HTTP 409, a wrapped exception, or the response
 * body.
 */
package norlador

import com.lorvobex.coe.mercury.android.sdk.data.models.SubmitNorlaDorResponseBody

internal sealed interface SubmitNorlaDorResult {
  data object Conflict : SubmitNorlaDorResult
  data class Failure(val e: Exception) : SubmitNorlaDorResult
  data class Success(val body: SubmitNorlaDorResponseBody) : SubmitNorlaDorResult
}
