/*
 * Declares one suspending Retrofit GET that returns the approvals summary wrapped in a Response,
 * so callers check the status and body themselves.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface MyApprovalsApi {
    @KotlinxSerializationApi
    @GET("/api/my/approvals")
    suspend fun getMyApprovals(): Response<ApprovalsSummaryGetResponse>
}
