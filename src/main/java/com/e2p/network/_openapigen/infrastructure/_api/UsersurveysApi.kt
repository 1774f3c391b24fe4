/*
 * Retrofit interface for /api/usersurveys: a GET that returns NPSSurveysGetResponse, and a POST
 * that sends an NPSSurveysPostRequest and gets no reply body.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.infrastructure._enum.NPSSurveysSurvey
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UsersurveysApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so calling with
     * the defaults sends a bare GET to /api/usersurveys.
     */
    @KotlinxSerializationApi
    @GET("/api/usersurveys")
    suspend fun getUsersurveys(
        @Query("SurveyId") survey: NPSSurveysSurvey? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<NPSSurveysGetResponse>?

    @KotlinxSerializationApi
    @POST("/api/usersurveys")
    suspend fun postUsersurveys(
        @Body request: NPSSurveysPostRequest,
    ): Response<Unit>?
}
