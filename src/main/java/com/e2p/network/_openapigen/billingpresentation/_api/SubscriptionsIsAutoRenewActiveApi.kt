/*
 * Retrofit interface that PUTs an auto-renew request as the serialized body, with the account id
 * as a query parameter; the Unit response carries no body, so callers judge the outcome by status
 * code.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

interface SubscriptionsIsAutoRenewActiveApi {

    @KotlinxSerializationApi
    @PUT("/api/subscriptions/IsAutoRenewActive")
    suspend fun putSubscriptionsIsAutoRenewActive(
        @Query("AcctDtlId") acctDtlId: Long? = null,
        @Body request: AutoRenewActiveRequest,
    ): Response<Unit>
}
