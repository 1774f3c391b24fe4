/*
 * GET and POST on one path: the GET reads whether the date survey should show, and the POST
 * submits a survey request.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DateSurveyApi {
    @GET("/api/dateSurvey")
    @KotlinxSerializationApi
    suspend fun getDateSurvey(): Response<DateSurveyDateSurveyGetResponse>

    /**
     * Callers get only the status back, because the reply body is discarded.
     */
    @POST("/api/dateSurvey")
    @KotlinxSerializationApi
    suspend fun postDateSurvey(@Body request: DateSurveyDateSurveyPostRequest): Response<Unit>
}
