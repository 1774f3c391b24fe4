/*
 * Retrofit interface with one suspending GET that reads /api/v1/accountdeletionsurveyconfig into
 * AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1AccountdeletionsurveyconfigApi {
    @KotlinxSerializationApi
    @GET("/api/v1/accountdeletionsurveyconfig")
    suspend fun getV1Accountdeletionsurveyconfig(): Response<AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse>?
}
