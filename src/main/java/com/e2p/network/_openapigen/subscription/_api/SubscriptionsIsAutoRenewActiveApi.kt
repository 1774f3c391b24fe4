package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Body
import http.Put
import http.Query

public interface SubscriptionsIsAutoRenewActiveApi {
    /**
     * AcctDtlId defaults to null and may be left out, but the body must always be supplied.
     */
    @KotlinxSerializationApi
    @Put("/api/subscriptions/IsAutoRenewActive")
    public suspend fun putSubscriptionsIsAutoRenewActive(
        @Query("AcctDtlId")
        acctDtlId: Int? = null,
        @Body
        request: AutoRenewActiveRequest
    ): ApiResponse<Unit>
}
