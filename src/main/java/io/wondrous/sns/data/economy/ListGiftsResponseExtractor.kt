/*
 * Unwraps a Retrofit gifts response inside an RxJava chain, raising an error for a failed status
 * and otherwise passing the body on.
 */
package io.wondrous.sns.data.economy

import io.reactivex.functions.Function
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.wondrous.sns.data.exception.TemporarilyUnavailableException
import retrofit2.Response

internal object ListGiftsResponseExtractor : Function<Response<ListGiftsResponse>, ListGiftsResponse> {
    override fun apply(it: Response<ListGiftsResponse>): ListGiftsResponse? {
        // isSuccessful covers codes 200 to 299; any other status, such as 503, becomes a
        // TemporarilyUnavailableException.
        if (!it.isSuccessful) {
            throw TemporarilyUnavailableException()
        }
        return it.body()
    }
}
