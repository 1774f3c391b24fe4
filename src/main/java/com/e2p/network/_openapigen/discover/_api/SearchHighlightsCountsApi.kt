/*
 * Declares a Retrofit GET with no parameters for highlight counts. It returns the raw Response, so
 * callers check isSuccessful before reading the body.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface SearchHighlightsCountsApi {

    @KotlinxSerializationApi
    @GET("/api/search/highlights/counts")
    suspend fun getSearchHighlightsCounts(): Response<HighlightsSearchCountsGetResponse>
}
