/*
 * Retrofit endpoint reading subscription benefit counts, pinned to version 2 by the Accept-Version
 * header.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.SubscriptionBenefitsCountsV2GetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.SubscriptionBenefitsFeatureType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

public interface SubscriptionbenefitsCountsApi {
  /**
   * Each listed feature type is sent as a repeated FeatureType query pair; a null list leaves the
   * filter out.
   */
  @GET(value = "/api/subscriptionbenefits/counts")
  @Headers("Accept-Version: 2")
  @KotlinxSerializationApi
  public suspend fun getSubscriptionbenefitsCounts(
    @Query(value = "FeatureType")
    featureType: List<SubscriptionBenefitsFeatureType>? = null,
  ): Response<SubscriptionBenefitsCountsV2GetResponse>
}
