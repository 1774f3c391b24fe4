/*
 * Retrofit interface that requests benefit counts in the V2 response shape, optionally limited to
 * the given feature types.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface SubscriptionbenefitsCountsApi {
    /**
     * Each list entry becomes its own FeatureType parameter, so two types give
     * FeatureType=a&FeatureType=b. The Accept-Version header is sent on every call.
     */
    @GET(value = "/api/subscriptionbenefits/counts")
    @Headers(value = ["Accept-Version: 2"])
    @KotlinxSerializationApi
    suspend fun getSubscriptionbenefitsCounts(@Query(value = "FeatureType") featureTypes: List<SubscriptionBenefitsFeatureType>? = null): Response<SubscriptionBenefitsCountsV2GetResponse>
}
