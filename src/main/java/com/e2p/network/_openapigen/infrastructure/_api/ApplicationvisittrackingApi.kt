/*
 * Declares one Retrofit suspend call that POSTs a visit-tracking request as the body to
 * /api/applicationvisittracking, typed to return a nullable Response.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

public interface ApplicationvisittrackingApi {
    /**
     * Adds the header Accept-Version: 2 to every request this method sends.
     */
    @Headers("Accept-Version: 2")
    @POST(value = "/api/applicationvisittracking")
    @KotlinxSerializationApi
    public suspend fun postApplicationvisittracking(
        @Body request: TrackApplicationVisitV2PostRequest,
    ): Response<TrackApplicationVisitV2PostResponse>?
}
