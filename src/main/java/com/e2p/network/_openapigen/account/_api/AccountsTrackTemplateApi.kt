/*
 * Retrofit suspend call that posts a template-tracking request; success or failure can be read
 * only from the status of the returned Response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountsTrackTemplateApi {
    @KotlinxSerializationApi
    @POST("/api/accounts/trackTemplate")
    public suspend fun postAccountsTrackTemplate(@Body request: AccountsTrackTemplatePostRequest): Response<Unit>
}
