/*
 * Retrofit interface with one suspending POST that sends an AccountDeletionSurveyPostRequest body
 * to /api/v1/accountdeletionsurveys, and whose reply has no body to read.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V1AccountdeletionsurveysApi {
    @KotlinxSerializationApi
    @POST("/api/v1/accountdeletionsurveys")
    suspend fun postV1Accountdeletionsurveys(
        @Body request: AccountDeletionSurveyPostRequest,
    ): Response<Unit>?
}
