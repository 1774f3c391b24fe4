/*
 * Retrofit interface for one path: a suspending GET returns DiscoverSurveysGetResponse, and a
 * suspending POST sends DiscoverSurveysPostRequest and expects no body back.
 */
package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface DiscoversurveysApi {
    /**
     * Retrofit drops a null MaxResults from the query string, so the default call sends no limit.
     */
    @GET("/api/discoversurveys")
    @KotlinxSerializationApi
    public suspend fun getDiscoversurveys(@Query("MaxResults") MaxResults: Int? = null): Response<DiscoverSurveysGetResponse>

    @POST("/api/discoversurveys")
    @KotlinxSerializationApi
    public suspend fun postDiscoversurveys(@Body `discoverSurveysPostRequest`: DiscoverSurveysPostRequest): Response<Unit>
}
