/*
 * Retrofit endpoint listing subscriptions, optionally filtered by feature type and capped by
 * MaxResults.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.SubscriptionsProductFeatureType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SubscriptionsApi {
  /**
   * A null argument drops its query parameter; a list yields one FeatureType pair per element, so
   * an empty list sends none.
   */
  @GET(value = "/api/subscriptions")
  @KotlinxSerializationApi
  public suspend fun getSubscriptions(
    @Query(value = "FeatureType")
    featureType: List<SubscriptionsProductFeatureType>? = null,
    @Query(value = "MaxResults")
    maxResults: Int? = null,
  ): Response<SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem>
}
