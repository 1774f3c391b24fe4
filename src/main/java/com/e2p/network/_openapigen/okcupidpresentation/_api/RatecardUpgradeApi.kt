package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.RequestedRateCardType

/**
 * 
 *
 * @param requestedUpgradeType  (optional)
 * @return [OkCupidUpgradeRateCardResponse]
 */
open interface RatecardUpgradeApi {

    /**
     * The query key is RequestedUpgradeType and takes a RequestedRateCardType; it defaults to
     * null, so no argument is needed.
     */
    @KotlinxSerializationApi
    @retrofit2.http.GET("/api/okcupid/ratecard/upgrade")
    suspend fun getRatecardUpgrade(@retrofit2.http.Query(value = "RequestedUpgradeType") requestedUpgradeType : RequestedRateCardType? = null):retrofit2.Response<OkCupidUpgradeRateCardResponse>

}
