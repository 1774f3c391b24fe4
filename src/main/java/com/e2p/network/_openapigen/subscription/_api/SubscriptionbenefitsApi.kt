/*
 * Declares a Retrofit suspend GET for subscription benefits, taking an optional sort order, an
 * include-not-eligible flag and a result cap as query parameters, and decoding into
 * SubscriptionBenefitsGetResponse.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.SubscriptionBenefitsGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.SubscriptionBenefitsSortType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Response type: Response<SubscriptionBenefitsGetResponse>
 */
interface SubscriptionbenefitsApi {
    /**
     * Each null argument omits its parameter, so a call with no arguments requests the bare path
     * and leaves sort, eligibility and count unset.
     */
    @KotlinxSerializationApi
    @GET( "/api/subscriptionbenefits")
    suspend fun getSubscriptionbenefits(
        @Query("Sort") sort: SubscriptionBenefitsSortType? = null,
        @Query("IncludeNotEligibleForBenefits") includeNotEligibleForBenefits: Boolean? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SubscriptionBenefitsGetResponse>
}
