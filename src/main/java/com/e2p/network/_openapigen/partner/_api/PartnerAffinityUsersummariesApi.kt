/*
 * Retrofit interface declaring one suspending GET that fetches affinity user summaries.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface PartnerAffinityUsersummariesApi {
    /**
     * A null userId leaves the UserId query parameter off the request, and callers read the status
     * from the Response.
     */
    @KotlinxSerializationApi
    @GET("/api/partner/affinity/usersummaries")
    suspend fun getPartnerAffinityUsersummaries(@Query("UserId") userId: String? = null): Response<AffinityUserSummariesGetResponse>
}
