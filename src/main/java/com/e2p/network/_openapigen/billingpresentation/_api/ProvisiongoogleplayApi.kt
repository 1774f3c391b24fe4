package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface ProvisiongoogleplayApi {
  /**
   * Each call sends one POST to this path, and the result comes wrapped in Response.
   */
  @POST("/api/provisiongoogleplay")
  @KotlinxSerializationApi
  public suspend fun postProvisiongoogleplay(@Body request: ProvisionGooglePlayPostRequest): Response<ProvisionGooglePlayPostResponse>
}
