/*
 * Retrofit call that fetches summaries. Each list element is sent as its own UserId query
 * parameter, and a null list sends none.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SummaryApi {
    @GET("/summary")
    @KotlinxSerializationApi
    public suspend fun getSummary(@Query("UserId") userId: List<String>? = null):
            Response<DateCheckinSummaryGetResponse>
}
