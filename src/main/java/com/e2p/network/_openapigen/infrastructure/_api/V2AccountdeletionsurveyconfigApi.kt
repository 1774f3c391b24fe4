/*
 * Retrofit interface with one suspending GET that reads /api/v2/accountdeletionsurveyconfig into
 * AccountDeletionSurveyConfigV2GetResponse, the v2 version of the v1 config call.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V2AccountdeletionsurveyconfigApi {
    @KotlinxSerializationApi
    @GET("/api/v2/accountdeletionsurveyconfig")
    suspend fun getV2Accountdeletionsurveyconfig(): Response<AccountDeletionSurveyConfigV2GetResponse>?
}
