/*
 * Declares a Retrofit PUT that sends an auto-renew request body and expects no payload back.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.AutoRenewActiveRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Query

public interface SubscriptionsIsAutoRenewActiveApi {
    /**
     * acctDtlId goes in the AcctDtlId query parameter and Retrofit leaves it out when null; with a
     * Unit body, the Response status is the only result.
     */
    @KotlinxSerializationApi
    @PUT("/api/subscriptions/IsAutoRenewActive")
    public suspend fun putSubscriptionsIsAutoRenewActive(
        @Query("AcctDtlId")
        acctDtlId: Int? = null,
        @Body
        request: AutoRenewActiveRequest
    ): Response<Unit>
}
