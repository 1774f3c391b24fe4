/*
 * Retrofit interface that lists subscription benefits and lets the caller choose the sort order,
 * whether ineligible entries appear, and a result cap.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsSortType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionbenefitsApi {
    /**
     * Retrofit drops each null argument from the query string, so the request carries only the
     * parameters that were set.
     */
    @GET(value = "/api/subscriptionbenefits")
    @KotlinxSerializationApi
    suspend fun getSubscriptionbenefits(
        @Query(value = "Sort") sort: SubscriptionBenefitsSortType? = null,
        @Query(value = "IncludeNotEligibleForBenefits") includeNotEligibleForBenefits: Boolean? = null,
        @Query(value = "MaxResults") maxResults: Int? = null,
    ): Response<SubscriptionBenefitsGetResponse>
}
