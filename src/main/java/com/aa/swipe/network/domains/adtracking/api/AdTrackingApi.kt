package com.aa.swipe.network.domains.adtracking.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface AdTrackingApi {

    /**
     * Sends a GET request to a dynamically supplied full tracking URL.
     */
    @Headers("X-Ignore-Auth: true")
    @GET
    suspend fun sendTracking(@Url url: String): Response<Void>
}
