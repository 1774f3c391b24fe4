/*
 * Retrofit suspend call that sends a POST with no body or parameters to the support DSAR requests
 * path.
 */
package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface SupportDsarrequestsApi {
    @KotlinxSerializationApi
    @POST("/api/support/dsarrequests")
    suspend fun postSupportDsarrequests(): Response<Unit>?
}
