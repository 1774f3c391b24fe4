/*
 * Declares one Retrofit suspend GET for user features, optionally narrowed by a site feature set
 * id.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface UserfeaturesApi {
  /**
   * The Response wrapper exposes HTTP status and error body instead of throwing on non-2xx
   * replies.
   */
  @KotlinxSerializationApi
  @GET("/api/userfeatures")
  public suspend fun getUserfeatures(@Query("siteFeatureSetId") siteFeatureSetId: Long? = null):
      Response<UserFeaturesGetResponse>?
}
