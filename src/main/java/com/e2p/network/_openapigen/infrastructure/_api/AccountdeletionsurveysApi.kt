/*
 * Retrofit interface whose suspending call POSTs a survey submission as the JSON request body;
 * Response<Unit> reports only the HTTP outcome and carries no parsed content.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountdeletionsurveysApi {
    @KotlinxSerializationApi
    @POST("/api/accountdeletionsurveys")
    public suspend fun postAccountdeletionsurveys(@Body `request`: AccountDeletionSurveyPostRequest): Response<Unit>
}
