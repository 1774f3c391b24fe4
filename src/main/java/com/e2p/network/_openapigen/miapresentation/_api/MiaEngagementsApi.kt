/*
 * Retrofit interface with one suspending GET that fetches engagements; it returns the raw
 * Response, so callers check the status code and the body themselves.
 */
package com.e2p.network._openapigen.miapresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface MiaEngagementsApi {

    @KotlinxSerializationApi
    @GET("/api/mia/engagements")
    suspend fun getMiaEngagements(
    ): Response<GetEngagementsResponse>

}
