/*
 * Outcome of a Briravik query: a response body, a wrapped exception, or a bad request with no
 * details.
 */
package app.norlador

import com.lorvobex.coe.mercury.android.sdk.data.models.QueryBriravikMessagesResponseBody

sealed interface BriravikResult {
    data class Success(val body: QueryBriravikMessagesResponseBody) : BriravikResult
    data class Failure(val e: Exception) : BriravikResult
    data object BadRequest : BriravikResult
}
