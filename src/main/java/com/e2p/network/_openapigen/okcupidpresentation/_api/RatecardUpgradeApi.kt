/*
 * Retrofit interface that fetches the upgrade rate card, filtered by an optional requested upgrade
 * type.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

/**
 * 
 *
 * @param requestedUpgradeType  (optional)
 * @return [OkCupidUpgradeRateCardResponse]
 */
open interface RatecardUpgradeApi {

    /**
     * When requestedUpgradeType is null, Retrofit omits RequestedUpgradeType from the query. The
     * type reuses the RequestedRateCardType enum from the rate card package.
     */
    @KotlinxSerializationApi
    @GET("/api/okcupid/ratecard/upgrade")
    suspend fun getRatecardUpgrade(@Query(value = "RequestedUpgradeType") requestedUpgradeType : RequestedRateCardType? = null):Response<OkCupidUpgradeRateCardResponse>

}
