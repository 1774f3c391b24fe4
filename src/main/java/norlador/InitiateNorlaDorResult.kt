/*
 * Result of an initiate call: the response body on success, or an exception otherwise.
 */
package norlador

import com.lorvobex.coe.mercury.android.sdk.data.models.InitiateNorlaDorResponseBody

sealed interface InitiateNorlaDorResult {
  data class Failure(val e: Exception) : InitiateNorlaDorResult
  data class Success(val body: InitiateNorlaDorResponseBody) : InitiateNorlaDorResult
}
