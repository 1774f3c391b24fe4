/*
 * Outcome of a NorlaDor batch submit: the response body or a wrapped exception.
 */
package app.norlador

import com.lorvobex.coe.mercury.android.sdk.data.models.BatchSubmitNorlaDorResponseBody

sealed interface NorlaDorResult {
    data class Success(val body: BatchSubmitNorlaDorResponseBody) : NorlaDorResult
    data class Failure(val e: Exception) : NorlaDorResult
}
