/*
 * Retrofit interface that fetches subscription status through a GET whose two filters travel as
 * query parameters.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubscriptionsStatusApi {

    @KotlinxSerializationApi
    @GET("/api/subscriptions/status")
    suspend fun getSubscriptionsStatus(
        @Query("UserId") userId: String? = null,
        @Query("SiteFeatureSetId") siteFeatureSetId: Long? = null,
    ): Response<SubscriptionsStatusGetResponse>
}
