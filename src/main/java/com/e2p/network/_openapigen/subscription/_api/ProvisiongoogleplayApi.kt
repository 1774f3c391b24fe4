/*
 * Retrofit service with one suspending POST that sends a GooglePlayProvisionRequest and returns
 * the full Response, so callers can check the HTTP status.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface ProvisiongoogleplayApi {
  /**
   * The leading slash resolves against the base URL's host root, dropping any path in the base
   * URL.
   */
  @POST("/api/provisiongoogleplay")
  @KotlinxSerializationApi
  public suspend
      fun postProvisiongoogleplay(@Body request: GooglePlayProvisionRequest):
      Response<ProvisionGooglePlayPurchasePostResponse>
}
