package com.e2p.network._openapigen.subscription._api

import client.ApiResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import annotations.Get
import annotations.Query

interface DiscountOfferApi {
    /**
     * Query key stays "SiteCode"; renaming the parameter won't change what is sent.
     */
    @KotlinxSerializationApi
    @Get("/api/discount/offer")
    suspend fun getDiscountOffer(@Query("SiteCode") siteCode: Int? = null): ApiResponse<DiscountOfferApiResponseData>
}
