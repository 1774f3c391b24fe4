/*
 * Declares a suspending Retrofit GET that fetches product rates, narrowed by optional query
 * filters built from enums in several packages.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.ProductFeatureType
import com.e2p.network._openapigen.billingpresentation._enum.RateCardType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.subscription._enum.SiteAssetAreaId
import com.e2p.network._openapigen.subscription._enum.SpecialOfferType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Every filter defaults to null, so a caller passes only the arguments it needs by name.
 */
interface ProductratesApi {
    /**
     * The fixed Accept-Version header asks the server for version 2 of the rates payload, which is
     * read as ProductRatesV2GetResponse. Retrofit leaves out each null argument, so calling with
     * no arguments sends only the bare path. Enum values go out as strings. For
     * eligibleSpecialOffers, each list element becomes its own EligibleSpecialOffers pair: a list
     * of two offers produces two pairs with the same key.
     */
    @KotlinxSerializationApi
    @GET("/api/productrates")
    @Headers("Accept-Version: 2")
    suspend fun getProductrates(
        @Query("DiscountPromo") discountPromo: String? = null,
        @Query("PrimaryFeature") primaryFeature: ProductFeatureType? = null,
        @Query("ViewsInSession") viewsInSession: Int? = null,
        @Query("AreaId") areaId: SiteAssetAreaId? = null,
        @Query("RateCardType") rateCardType: RateCardType? = null,
        @Query("CatalogSource") catalogSource: CatalogSource? = null,
        @Query("CatalogType") catalogType: CatalogType? = null,
        @Query("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null,
        @Query("EligibleSpecialOffers") eligibleSpecialOffers: List<SpecialOfferType>? = null,
    ): Response<ProductRatesV2GetResponse>
}
