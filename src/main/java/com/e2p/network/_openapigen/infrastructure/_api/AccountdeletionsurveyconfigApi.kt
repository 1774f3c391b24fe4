/*
 * Retrofit interface whose single suspending GET fetches the account deletion survey
 * configuration, wrapped in a Response so callers can check the HTTP status before reading a
 * possibly null body.
 */
package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface AccountdeletionsurveyconfigApi {
    @KotlinxSerializationApi
    @GET("/api/accountdeletionsurveyconfig")
    public suspend fun getAccountdeletionsurveyconfig(): Response<AccountDeletionSurveyConfigAccountDeletionSurveyConfigGetResponse>
}
