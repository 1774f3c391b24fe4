/*
 * Posts a StackSearchPostRequest as the body of a stack search and returns the raw Retrofit
 * Response, so HTTP error codes come back as a Response rather than an exception.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface SearchStackApi {
  @KotlinxSerializationApi
  @POST("/api/search/stack")
  public suspend fun postSearchStack(@Body request: StackSearchPostRequest):
      Response<StackSearchPostResponse>
}
