/*
 * Retrofit interface with one suspending POST that sends an AccountDeletionSurveyV2PostRequest
 * body to /api/v2/accountdeletionsurveys; only the status matters, because the body type is Unit.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface V2AccountdeletionsurveysApi {
    @KotlinxSerializationApi
    @POST("/api/v2/accountdeletionsurveys")
    suspend fun postV2Accountdeletionsurveys(
        @Body request: AccountDeletionSurveyV2PostRequest,
    ): Response<Unit>?
}
