package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpannotations.ActionDispatcher
import httpannotations.Post

public interface ProvisiongoogleplayApi {
  /**
   * Each call sends one POST to this path, and the result comes wrapped in ApiResponse.
   */
  @Post("/api/provisiongoogleplay")
  @KotlinxSerializationApi
  public suspend fun postProvisiongoogleplay(@ActionDispatcher request: ProvisionGooglePlayPostRequest): ApiResponse<ProvisionGooglePlayPostResponse>
}
