/*
 * Retrofit interface that lists subscriptions as a collection response. The list can be filtered
 * by product feature types, capped by MaxResults, and given the EnrichUcbExternalTransactionId
 * flag.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionsProductFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionsApi {
    /**
     * Several feature types repeat the FeatureType parameter once per entry, and an empty or null
     * list sends none.
     */
    @GET(value = "/api/subscriptions")
    @KotlinxSerializationApi
    suspend fun getSubscriptions(
        @Query(value = "FeatureType") featureTypes: List<SubscriptionsProductFeatureType>? = null,
        @Query(value = "EnrichUcbExternalTransactionId") enrichUcbExternalTransactionId: Boolean? = null,
        @Query(value = "MaxResults") maxResults: Int? = null,
    ): Response<SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem>
}
